/*
 * Robolectric tests for the invitation ranking screen and the invitation record screen, run
 * against the shared TestBackend. Each test first seeds drivers and invite links in BACKEND and
 * logs a driver in. It then builds the activity, waits with await for the asynchronous list load,
 * and reads the text of RecyclerView rows through cell. The tests use different phone numbers, so
 * drivers made in one test are not the ones another test looks up.
 */
package com.quavotia.taxidriver;

import static com.quavotia.taxidriver.TestBackend.BACKEND;
import static com.quavotia.taxidriver.TestBackend.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotia.taxidriver.mvp.recommend.activity.InvitationRecordActivity;
import com.quavotia.taxidriver.mvp.recommend.activity.RecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.Driver;
import standin.Invitations;

/** Invitations: the ranking with my invite code, and whom I invited. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    /** Registers drivers who joined with the inviter's code. */
    private static void invite(Driver inviter, String... phones) {
        // Each invitee is added with audit status 1 and named "新司机" plus phone.substring(7), which
        // is the last four digits of an 11-digit number. For example, "13933330021" becomes
        // "新司机0021", the name that recordsShowOnlyMyInvitees asserts.
        for (String phone : phones) {
            Invitations.join(BACKEND, BACKEND.addDriver(phone, "新司机" + phone.substring(7), "pw", 1), inviter.inviteCode);
        }
    }

    private static String cell(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out that
        // position, so the lookup waits for a holder and then repeats the lookup to read its
        // TextView.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void rankingListsInvitersMostFirstAndCopiesMyCode() {
        Driver wang = BACKEND.addDriver("13933330001", "王师傅", "pw", 2);
        Driver li = BACKEND.addDriver("13933330002", "李师傅", "pw", 2);
        // The second driver gets two invitees and the first gets three, so the ranking must put
        // the first driver on top with a count of "3" even though that driver was added first.
        invite(li, "13933330011", "13933330012");
        invite(wang, "13933330013", "13933330014", "13933330015");
        // The logged-in driver has invited nobody, so that driver's own row does not decide the
        // first two places.
        TestBackend.loggedInDriver("13933330003", "周师傅");

        Activity screen = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.invitation_recycler);
        // The wait is for at least the two rows this test set up, not for an exact count.
        await(() -> list.getAdapter().getItemCount() >= 2);
        // invitation_id holds the rank: "1" for row 0 and "2" for row 1.
        assertEquals("1", cell(list, 0, R.id.invitation_id));
        assertEquals("王师傅", cell(list, 0, R.id.invitation_name));
        assertEquals("3", cell(list, 0, R.id.invitation_count));
        assertEquals("2", cell(list, 1, R.id.invitation_id));
        assertEquals("李师傅", cell(list, 1, R.id.invitation_name));

        String code = BACKEND.driver("13933330003").inviteCode;
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Each poll clicks again until a clip appears, instead of clicking once and waiting. The
        // copied text must equal the logged-in driver's inviteCode held by the backend.
        await(() -> {
            screen.findViewById(R.id.invitation_copy_btn).performClick();
            return clipboard.hasPrimaryClip();
        });
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void recordsShowOnlyMyInvitees() {
        TestBackend.loggedInDriver("13933330004", "吴师傅");
        Driver me = BACKEND.driver("13933330004");
        invite(me, "13933330021");
        // Only the first invitee is set to audit status 2, so the two rows must show different
        // status texts.
        BACKEND.driver("13933330021").auditStatus = 2;
        invite(me, "13933330022");
        // The third invitee belongs to another inviter and must not appear in the records.
        invite(BACKEND.addDriver("13933330005", "郑师傅", "pw", 2), "13933330023");

        Activity ranking = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        // In Robolectric the click only records the Intent. The record screen is then built from
        // that Intent, so it receives whatever extras the ranking screen put in.
        ranking.findViewById(R.id.invitation_record).performClick();
        Activity screen = Robolectric.buildActivity(InvitationRecordActivity.class,
                Shadows.shadowOf(ranking).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.invitation_record_recycler);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // The invitee who joined last is in row 0: newest first.
        assertEquals("新司机0022", cell(list, 0, R.id.invitation_name));
        // Audit status 1 shows "审核中" and status 2 shows "已认证".
        assertEquals("审核中", cell(list, 0, R.id.invitation_status));
        assertEquals("新司机0021", cell(list, 1, R.id.invitation_name));
        assertEquals("已认证", cell(list, 1, R.id.invitation_status));
        // The time cell shows the backend's createTime for the invitee, text for text.
        assertEquals(BACKEND.driver("13933330021").createTime, cell(list, 1, R.id.invitation_time));

        TestBackend.loggedInDriver("13933330006", "冯师傅");
        Activity none = Robolectric.buildActivity(InvitationRecordActivity.class).setup().get();
        RecyclerView empty = none.findViewById(R.id.invitation_record_recycler);
        // An empty list gives no item count to wait for, so the test waits until the loading
        // dialog is no longer showing and only then checks for zero rows.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, empty.getAdapter().getItemCount());
    }
}
