/*
 * Drives the feedback form and the records screen against the test backend and checks that a
 * submission made through one activity appears in the other. submit builds a fresh form, picks a
 * type button, types the text, taps submit and waits for the form to finish. records opens the
 * list screen and waits until its adapter either holds data or shows its empty view. The tests
 * chain these helpers, so a submission only shows up in the list because both screens read the
 * same backend state.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotia.taxidriver.mvp.feedback.FeedBackActivity;
import com.quavotia.taxidriver.mvp.feedback.FeedBackRecordActivity;
import com.quavotia.taxidriver.mvp.feedback.adapter.FeedBackListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback: submit through the form, then the records screen lists the driver's own. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Returns the finished form so callers can still read its views, such as the length counter,
     * after the submission.
     */
    private FeedBackActivity submit(int typeButton, String text) {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        form.findViewById(typeButton).performClick();
        ((EditText) form.findViewById(R.id.et_content)).setText(text);
        form.findViewById(R.id.tv_submit).performClick();
        // Waiting on isFinishing ties this helper to a successful submission; a refused one never
        // finishes, so the short-text test builds its form by hand instead.
        TestBackend.await(form::isFinishing);
        return form;
    }

    private RecyclerView records() {
        FeedBackRecordActivity screen = Robolectric.buildActivity(FeedBackRecordActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.feed_back_recyclerview);
        FeedBackListAdapter adapter = (FeedBackListAdapter) list.getAdapter();
        // Either condition ends the wait, so this returns for a filled list and for an empty one;
        // without the empty-view branch the short-text test would wait on a list that never fills.
        TestBackend.await(() -> adapter.getData().size() > 0 || adapter.hasEmptyView());
        return list;
    }

    @Test
    public void submittedFeedbackIsListedNewestFirst() {
        TestBackend.loggedInDriver("13911110001", "赵师傅");
        FeedBackActivity form = submit(R.id.feed_btn_type2, "导航路线规划不太准确希望改进");
        // The counter shows the characters typed out of 500; the submitted text is 14 characters
        // long, giving 14/500.
        assertEquals("14/500", ((TextView) form.findViewById(R.id.tv_content_length)).getText().toString());
        assertEquals("意见反馈提交成功", ShadowToast.getTextOfLatestToast());
        submit(R.id.feed_btn_type3, "乘客迟到二十分钟还取消了订单");

        RecyclerView list = records();
        FeedBackListAdapter adapter = (FeedBackListAdapter) list.getAdapter();
        assertEquals(2, adapter.getData().size());
        // Position 0 holds the second submission, so the list is newest first, and the third type
        // button shows the complaint label.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("投诉", ((TextView) first.itemView.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("乘客迟到二十分钟还取消了订单", ((TextView) first.itemView.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(((TextView) first.itemView.findViewById(R.id.tv_time)).getText().toString()
                .matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // The older entry was sent with the second type button and carries the tag "2".
        assertEquals("2", adapter.getData().get(1).getTag());
    }

    @Test
    public void underTenCharactersShowsTheMessageAndSendsNothing() {
        TestBackend.loggedInDriver("13911110002", "钱师傅");
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_content)).setText("太慢了");
        form.findViewById(R.id.tv_submit).performClick();
        // Three characters are below the ten-character minimum, so the form shows the message,
        // stays open, and the records list ends up empty.
        assertEquals("请输入不小于10个字的描述", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(((FeedBackListAdapter) records().getAdapter()).hasEmptyView());
    }
}
