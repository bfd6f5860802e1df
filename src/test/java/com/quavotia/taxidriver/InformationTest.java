/*
 * Exercises the driver's information and settings screens against the test backend: the
 * information page, avatar changes, the edit screen, the quit-work application, administrator
 * contact, the device self-check and sign-out. loggedIn logs a driver in, stores the full auth
 * info as the home screen would, and keeps the driver's backend record so tests can change what
 * the backend returns or read what a request saved. The helpers wait for toasts, started
 * activities and the next message dialog, because the screens answer asynchronously. MediaProvider
 * answers media queries so that a picked picture resolves to a real file.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavotia.common.constant.CommonConstant;
import com.quavotia.common.model.store.AuthInfoStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.information.AllInformationActivity;
import com.quavotia.taxidriver.mvp.information.ContactAdministratorActivity;
import com.quavotia.taxidriver.mvp.information.DetectionActivity;
import com.quavotia.taxidriver.mvp.information.ModifyInformaticaActivity;
import com.quavotia.taxidriver.mvp.information.SettingInfoHwActivity;
import com.quavotia.taxidriver.mvp.web.BaseAgentWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import standin.Information;

/** My information and settings: the record, avatar, edit, quit work, administrator, self-check, sign out. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /**
     * The current driver's backend record: tests write to it to change what the next request
     * returns, and read it to check what a request stored.
     */
    private Information.Record record;

    /** A logged-in driver (audit status 2) whose auth info is stored, as the home screen does. */
    private void loggedIn(String phone, String name) {
        TestBackend.loggedInDriver(phone, name);
        // getAllInfo is consumed with blockingFirst, so the store holds the data before any screen
        // is built.
        AuthInfoStore.INSTANCE.setAuthInfo(ApiService.getInstance().getAllInfo(new HashMap<>()).blockingFirst().getData());
        record = TestBackend.BACKEND.information.record(TestBackend.BACKEND.driver(phone));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view of the screen (popups included) that shows the text. */
    private static void tapText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The last match in traversal order is tapped; if nothing matches, get throws instead of
        // tapping nothing.
        found.get(found.size() - 1).performClick();
    }

    private static void awaitToast(String text) {
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static Intent awaitStarted(Activity screen) {
        // The one-element array lets the lambda keep the intent it pops, because
        // getNextStartedActivity removes what it returns and a second call would not see it again.
        Intent[] next = new Intent[1];
        TestBackend.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The message dialog that shows next (the loading dialog aside). */
    private static Dialog awaitDialog(Dialog before) {
        TestBackend.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Requiring the message-content view skips the loading dialog, and the comparison with
            // before skips a dialog that was already handled.
            return d != null && d != before && d.isShowing() && d.findViewById(R.id.tv_message_content) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static int imageRes(Activity screen, int id) {
        // getCreatedFromResId gives the resource a drawable came from, so icons are compared by
        // resource id.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myInformationShowsTheRecordFoldsAndReloads() {
        loggedIn("13922220001", "孙立");
        AllInformationActivity screen = Robolectric.buildActivity(AllInformationActivity.class).setup().get();
        // The header shows a title form rather than the login name, and the phone number with its
        // middle four digits masked.
        assertEquals("孙师傅", text(screen, R.id.info_name));
        assertEquals("139****0001", text(screen, R.id.info_phone));
        // An empty car number is shown as the dash placeholder.
        assertEquals("- -", text(screen, R.id.tv_car_no_value));
        assertEquals("青海省/西宁市", text(screen, R.id.tv_clssd_value));
        assertEquals("修改资料", text(screen, R.id.tv_basetitle_right));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_tuigong).getVisibility());

        // Tapping the driver section header folds that section.
        screen.onClick(screen.findViewById(R.id.ll_driver));
        TestBackend.await(() -> screen.findViewById(R.id.expand_driver).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.expand_driver).getVisibility());

        // Editing the record and then posting INFO_STATUS_REFRESH makes the page fetch again; the
        // register time comes back with dashes and is shown with dots, and the stored auth info is
        // updated as well.
        record.situation.put("car_number", "青A00001");
        record.situation.put("car_register_time", "2019-03-08");
        LiveEventBus.get("INFO_STATUS_REFRESH", Boolean.class).post(true);
        TestBackend.await(() -> text(screen, R.id.tv_car_no_value).equals("青A00001"));
        assertEquals("2019.03.08", text(screen, R.id.tv_register_time_value));
        assertEquals("青A00001", AuthInfoStore.INSTANCE.getAuthInfo().getBase_driver_situation().getCar_number());
    }

    @Test
    public void defaultAvatarIsRestoredAfterConfirming() {
        loggedIn("13922220002", "周强");
        // A portrait URL is set first, so restoring the default is a real change.
        record.driverInfo.put("driver_head_portrait_url", "http://127.0.0.1/old.png");
        AllInformationActivity screen = Robolectric.buildActivity(AllInformationActivity.class).setup().get();
        screen.findViewById(R.id.info_head).performClick();
        tapText(screen, "恢复默认头像");
        screen.findViewById(R.id.tv_confirm).performClick();

        awaitToast("修改成功");
        String defaultUrl = (String) record.driverInfo.get("default_head_url");
        // Restoring clears the portrait URL on the backend, while the stored auth info takes the
        // backend's default URL.
        assertEquals("", record.driverInfo.get("driver_head_portrait_url"));
        assertEquals(defaultUrl, AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().getDriver_head_portrait_url());
        // The confirm view is no longer found once the popup has closed.
        assertNull(screen.findViewById(R.id.tv_confirm));
    }

    /** Answers the media query of getPathFromUri with the picked picture's file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Set before the provider is registered; every query returns one row with this path in the
         * DATA column, whatever the URI or selection.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Insert, delete and update do nothing and report that no rows changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedPictureBecomesTheAvatarServedByTheBackend() throws Exception {
        loggedIn("13922220003", "吴刚");
        File picture = File.createTempFile("head", ".jpg");
        // These bytes are later compared with what the backend serves, so the upload is checked
        // byte for byte.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 0, 13, 10, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        MediaProvider.path = picture.getPath();
        Robolectric.buildContentProvider(MediaProvider.class).create("media");

        AllInformationActivity screen = Robolectric.buildActivity(AllInformationActivity.class).setup().get();
        screen.findViewById(R.id.info_head).performClick();
        tapText(screen, "修改头像(推荐正装照)");
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/7");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The picker's result listener is called directly with one item, whose content URI the
        // provider resolves to the temp file.
        PictureSelectionConfig.listener.onResult(result);

        awaitToast("修改成功");
        String url = AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().getDriver_head_portrait_url();
        assertEquals(url, record.driverInfo.get("driver_head_portrait_url"));
        // The served URL ends with the uploaded file's name, and reading it returns the bytes that
        // were written.
        assertTrue(url.endsWith(picture.getName()));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void editedRecordIsSavedAndThePageReloads() {
        loggedIn("13922220004", "郑明");
        AllInformationActivity screen = Robolectric.buildActivity(AllInformationActivity.class).setup().get();
        screen.findViewById(R.id.tv_basetitle_right).performClick();
        // The edit screen is built from the same intent the page started, so every extra it
        // carries reaches that screen.
        Intent intent = awaitStarted(screen);
        assertEquals(ModifyInformaticaActivity.class.getName(), intent.getComponent().getClassName());

        ModifyInformaticaActivity edit = Robolectric.buildActivity(ModifyInformaticaActivity.class, intent).setup().get();
        assertEquals("郑明", text(edit, R.id.tv_username_value));
        ((EditText) edit.findViewById(R.id.et_card_no_value)).setText("青A12345");
        edit.findViewById(R.id.rb_woman_value).performClick();
        edit.onClick(edit.findViewById(R.id.tv_commit));
        TestBackend.await(edit::isFinishing);
        assertTrue(edit.isFinishing());

        // Saving finishes the edit screen; the page then reloads with the new car number and sex,
        // and the record holds the new car number.
        TestBackend.await(() -> text(screen, R.id.tv_car_no_value).equals("青A12345"));
        assertEquals("青A12345", record.situation.get("car_number"));
        assertEquals("女", text(screen, R.id.tv_sex_value));
    }

    @Test
    public void quitWorkIsAppliedOnceThenTheReasonIsShown() {
        loggedIn("13922220005", "王伟");
        AllInformationActivity screen = Robolectric.buildActivity(AllInformationActivity.class).setup().get();
        screen.findViewById(R.id.tv_tuigong).performClick();
        Dialog confirm = awaitDialog(null);
        // The first tap asks for confirmation; confirming sends the application and sets
        // quitApplied on the record.
        assertTrue(((TextView) confirm.findViewById(R.id.tv_message_content)).getText().toString().startsWith("申请退工后"));
        confirm.findViewById(R.id.tv_message_confirm).performClick();
        awaitToast("退工申请已提交");
        assertTrue(record.quitApplied);

        screen.findViewById(R.id.tv_tuigong).performClick();
        // Passing the first dialog as before makes the wait return a new dialog. With an
        // application pending, the tap only shows the reason, without a cancel button.
        Dialog reason = awaitDialog(confirm);
        assertEquals("您的退工申请正在审核中，请耐心等待",
                ((TextView) reason.findViewById(R.id.tv_message_content)).getText().toString());
        assertEquals(View.GONE, reason.findViewById(R.id.tv_message_cancel).getVisibility());

        // An edit is refused while the application is pending.
        screen.findViewById(R.id.tv_basetitle_right).performClick();
        awaitToast("退工审核中，暂不能修改资料");
        // No edit screen is started while the application is pending.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void administratorIsShownAndCalledThroughTheDialer() {
        loggedIn("13922220006", "冯涛");
        ContactAdministratorActivity screen = Robolectric.buildActivity(ContactAdministratorActivity.class).setup().get();
        // An asynchronous request fills the department fields, so the wait ends once the name is
        // non-empty.
        TestBackend.await(() -> !text(screen, R.id.tv_dept_name_value).isEmpty());
        assertEquals("西宁市城东出租车公司", text(screen, R.id.tv_dept_name_value));
        assertEquals("王经理", text(screen, R.id.tv_dept_person_value));

        screen.onClick(screen.findViewById(R.id.tv_aontact_start));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals("tel:09718888888", dial.getDataString());
    }

    @Test
    public void administratorWithoutPhoneCannotBeCalled() {
        loggedIn("13922220007", "陈静");
        // An empty department phone disables the call button; calling onClick directly still
        // reaches the handler, which shows a toast and starts nothing.
        record.deptPhone = "";
        ContactAdministratorActivity screen = Robolectric.buildActivity(ContactAdministratorActivity.class).setup().get();
        TestBackend.await(() -> !text(screen, R.id.tv_dept_name_value).isEmpty());
        assertFalse(screen.findViewById(R.id.tv_aontact_start).isEnabled());
        screen.onClick(screen.findViewById(R.id.tv_aontact_start));
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void selfCheckRaisesALowVolumeAndReportsTheResult() {
        loggedIn("13922220008", "褚亮");
        // Auto-grab on, overlay permission granted and location enabled leave the low music volume
        // as the only check that shows a warning, so the overall image shows failure.
        UserInfoStore.INSTANCE.setAutoGrab(true);
        ShadowSettings.setCanDrawOverlays(true);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // A volume of 1 makes the voice check show its warning icon.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);

        DetectionActivity screen = Robolectric.buildActivity(DetectionActivity.class).setup().get();
        assertEquals(R.drawable.exception_warn, imageRes(screen, R.id.img_yuyin));
        assertEquals(R.drawable.exception_normal, imageRes(screen, R.id.img_dingwei));
        assertEquals(R.mipmap.detection_fail, imageRes(screen, R.id.detection_img));

        screen.findViewById(R.id.linYingliang).performClick();
        Dialog ask = awaitDialog(null);
        // Confirming raises the music stream to its maximum, after which the voice item and the
        // overall result both show normal.
        ask.findViewById(R.id.tv_message_confirm).performClick();
        assertEquals("音量已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.exception_normal, imageRes(screen, R.id.img_yuyin));
        assertEquals(R.mipmap.detection_normal, imageRes(screen, R.id.detection_img));

        // The detection button runs the checks again and reports completion with a toast.
        screen.findViewById(R.id.btn_detection).performClick();
        awaitToast("检测完成");
    }

    @Test
    public void settingsOpenTheAgreementAndExitClearsTheUser() {
        loggedIn("13922220009", "卫东");
        SettingInfoHwActivity screen = Robolectric.buildActivity(SettingInfoHwActivity.class).setup().get();
        screen.findViewById(R.id.ll_privacy_agreement).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaseAgentWebActivity.class.getName(), web.getComponent().getClassName());
        BaseAgentWebActivity page = Robolectric.buildActivity(BaseAgentWebActivity.class, web).setup().get();
        // The agent web page's WebView is read as the container's first child, and its shadow
        // reports the protocol URL.
        WebView view = (WebView) ((ViewGroup) page.findViewById(R.id.webContainer)).getChildAt(0);
        assertEquals(CommonConstant.H5_PROTOCOL, shadowOf(view).getLastLoadedUrl());

        // Signing out clears the token and finishes both the settings screen and the open web
        // page; the login action intent is started from that page.
        screen.findViewById(R.id.btn_exit_login).performClick();
        assertEquals("", UserInfoStore.INSTANCE.getToken());
        assertTrue(screen.isFinishing());
        assertTrue(page.isFinishing());
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals("com.quavotia.taxidriver.login", login.getAction());
    }
}
