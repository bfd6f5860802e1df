/*
 * Robolectric tests of MainActivity for a logged-in driver. They cover the greeting, the title
 * text driven by Bus work-status events, the upgrade check and dialog, the voice pack download,
 * the side menu header and entries, the location permission paths, night mode, and logout both by
 * the driver and by the server ending the session. open logs a driver in through TestBackend. show
 * builds the screen into controller and waits for AuthInfoStore to fill, and tearDown winds that
 * screen down. startedAfter and startedActions empty Robolectric's started-activity queue, so each
 * check sees only the Intents its own action caused. clickMenu and menuHas find side-menu entries
 * by type, not by position, through the LeftMenusFragment instance.
 */
package com.quavotia.taxidriver;

import static com.quavotia.taxidriver.TestBackend.BACKEND;
import static com.quavotia.taxidriver.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotia.common.BuildConfig;
import com.quavotia.common.common.bus.Bus;
import com.quavotia.common.common.constant.Constants;
import com.quavotia.common.common.constant.DriverStatus;
import com.quavotia.common.constant.CommonConstant;
import com.quavotia.common.model.bean.VoiceBroadcastBean;
import com.quavotia.common.model.store.AuthInfoStore;
import com.quavotia.common.model.store.SettingsStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.common.widgets.HomeStatusView;
import com.quavotia.taxidriver.model.adapter.LeftMenusAdapter;
import com.quavotia.taxidriver.model.bean.LeftMenusBean;
import com.quavotia.taxidriver.mvp.emptycar.EmptyCarNewActivity;
import com.quavotia.taxidriver.mvp.feedback.FeedBackActivity;
import com.quavotia.taxidriver.mvp.hotqueue.HotQueueActivity;
import com.quavotia.taxidriver.mvp.information.AllInformationActivity;
import com.quavotia.taxidriver.mvp.information.ContactAdministratorActivity;
import com.quavotia.taxidriver.mvp.information.DetectionActivity;
import com.quavotia.taxidriver.mvp.information.SettingInfoHwActivity;
import com.quavotia.taxidriver.mvp.interview.HealthCareActivity;
import com.quavotia.taxidriver.mvp.interview.InterviewActivity;
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity;
import com.quavotia.taxidriver.mvp.main.ui.fragment.content.work.WorkFragment;
import com.quavotia.taxidriver.mvp.main.ui.fragment.left.LeftMenusFragment;
import com.quavotia.taxidriver.mvp.order.ui.activity.HistoryOrdersActivity;
import com.quavotia.taxidriver.mvp.pointmall.activity.PointMallListActivity;
import com.quavotia.taxidriver.mvp.recommend.activity.RecommendActivity;
import com.quavotia.taxidriver.mvp.selfsigning.SelfSigningActivity;
import com.quavotia.taxidriver.mvp.thermal.ThermalMapActivity;
import com.quavotia.taxidriver.mvp.upgps.NettyClient;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet.WalletNewActivity;
import com.quavotia.taxidriver.mvp.web.BaseAgentWebActivity;
import com.quavotia.taxidriver.mvp.web.BaseWebActivity;
import com.quavotia.taxidriver.utils.ZipCcUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The one MainActivity under test. show replaces it, so reopenAfter destroys the old one
     * before calling show again.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the screen through pause, stop and destroy so its lifecycle callbacks run
            // before the next test.
            controller.pause().stop().destroy();
        }
        NettyClient.getInstance().disConnect();
        // A test that switched the night mode leaves the day mode behind it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // The stored setting is reset along with the mode, because
        // headerOpensTheDriverInfoAndTheAgreementAndSwitchesNightMode and
        // switchingNightModeKeepsOneSideMenu both toggle it.
        SettingsStore.INSTANCE.nightMode(false);
    }

    /** The main screen of a logged-in driver, once the work panel has its registration state. */
    private MainActivity open(String phone) {
        // Every driver opened this way is named "张三", which is why the greeting and header tests
        // expect "张师傅" and "张*".
        TestBackend.loggedInDriver(phone, "张三");
        return show();
    }

    private MainActivity show() {
        // The agreement flag is set before every build, including the rebuilds made by
        // reopenAfter.
        UserInfoStore.INSTANCE.setAgreement(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Returns only once auth info is stored, so the header and menu checks run after that
        // load.
        await(() -> AuthInfoStore.INSTANCE.getAuthInfo() != null);
        return controller.get();
    }

    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The actions of the intents started since the last look. */
    private static List<String> startedActions() {
        List<String> actions = new ArrayList<>();
        // Stops at the first null, when the queue is empty. Actions of explicit Intents are null
        // and are added as null.
        for (Intent next; (next = nextStarted()) != null; ) {
            actions.add(next.getAction());
        }
        return actions;
    }

    private static Intent startedAfter(Runnable action) {
        // Empties the queue before running the action, so the Intent returned was started after
        // the action ran.
        while (nextStarted() != null) {
            // drop what the screens started on their own
        }
        action.run();
        Intent[] started = new Intent[1];
        // Takes only the first Intent that arrives. Any later ones stay queued for the next
        // startedAfter, which discards them.
        await(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    private static void clickMenu(int type) {
        LeftMenusFragment menu = LeftMenusFragment.Companion.getInstance();
        LeftMenusAdapter adapter = (LeftMenusAdapter) ((RecyclerView) menu.requireView().findViewById(R.id.rvFmLeft)).getAdapter();
        List<LeftMenusBean> items = adapter.getData();
        // Uses the entry's current position in the adapter's data, so the check does not depend on
        // the menu's order.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == type) {
                // Calls the fragment's own item-click handler with that position, as a tap on the
                // entry would.
                menu.onItemClick(adapter, menu.requireView(), i);
                return;
            }
        }
        // A missing entry fails with its type instead of clicking nothing.
        throw new AssertionError("no menu entry of type " + type);
    }

    private static boolean menuHas(int type) {
        LeftMenusAdapter adapter = (LeftMenusAdapter) ((RecyclerView) LeftMenusFragment.Companion.getInstance()
                .requireView().findViewById(R.id.rvFmLeft)).getAdapter();
        for (LeftMenusBean item : adapter.getData()) {
            if (item.getType() == type) {
                return true;
            }
        }
        return false;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenShowsTheDriverTheWorkPageAndTheDrawer() {
        MainActivity main = open("13800000201");
        // The greeting is the name's first character plus "师傅": "张三" becomes "张师傅". With an empty
        // name, only "师傅" is shown.
        assertEquals("张师傅", text(main, R.id.tv_home_txt));
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals("夏都专享", pager.getAdapter().getPageTitle(0).toString());
        assertNotNull(main.findViewById(R.id.hsvFmWork));
        main.findViewById(R.id.iv_title_left).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // Idling one second runs the drawer's scheduled slide steps. The second idle runs the work
        // that computeScroll posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll(); // the slide's last step, as a drawn frame takes it
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back starts a HOME-category Intent and the screen does not finish.
        Intent home = startedAfter(main::onBackPressed);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aDriverWhoseNameIsNotKnownYetIsGreetedByTheTitleAlone() {
        TestBackend.loggedInDriver("13800000215", "");
        assertEquals("师傅", text(show(), R.id.tv_home_txt));
    }

    @Test
    public void titleFollowsTheWorkStatus() {
        MainActivity main = open("13800000202");
        // The looper is idled after each post so the title is read after the event has been
        // delivered. GO_WORK gives "已收班" and PAUSE_ORDER gives "听单中".
        Bus.INSTANCE.post("update_driver_status", DriverStatus.GO_WORK);
        ShadowLooper.idleMainLooper();
        assertEquals("已收班", text(main, R.id.tv_title_right));
        Bus.INSTANCE.post("update_driver_status", DriverStatus.PAUSE_ORDER);
        ShadowLooper.idleMainLooper();
        assertEquals("听单中", text(main, R.id.tv_title_right));
    }

    @Test
    public void withoutANewerVersionTheUpgradeCheckIsOver() {
        List<Boolean> over = new ArrayList<>();
        // The observer is registered before the screen opens, so the first "upgrad_over" post is
        // collected.
        LiveEventBus.get("upgrad_over", Boolean.class).observeForever(over::add);
        open("13800000203");
        await(() -> !over.isEmpty());
        assertEquals(Boolean.TRUE, over.get(0));
    }

    @Test
    public void aNewerVersionIsOfferedInTheUpdateDialog() {
        // The keys of the backend's upgrade answer. Setting work.newerVersion makes the backend
        // offer version 1.2.0.
        Map<String, Object> newer = new HashMap<>();
        newer.put("url", TestBackend.BACKEND.baseUrl() + "app-1.2.0.apk");
        newer.put("description", "修复已知问题");
        newer.put("version_name", "1.2.0");
        newer.put("version_code", 120);
        BACKEND.work.newerVersion = newer;
        try {
            open("13800000212");
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            BACKEND.work.newerVersion = null;
        }
        ShadowAlertDialog dialog = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The title is "发现新版本 " followed by version_name, and the message is the description.
        assertEquals("发现新版本 1.2.0", dialog.getTitle().toString());
        assertEquals("修复已知问题", dialog.getMessage().toString());
        assertFalse(dialog.isCancelable()); // the server's upgrades are forced
    }

    @Test
    public void thePublishedVoicePackIsFetchedOnceAndAgainWhenNewer() throws InterruptedException {
        List<VoiceBroadcastBean> told = new ArrayList<>();
        LiveEventBus.get(Constants.Event.EVENT_VOICE_BROADCAST, VoiceBroadcastBean.class).observeForever(told::add);
        File clip = new File(ZipCcUtil.UNZIP_PATH, "voice_set/audio_work_ready.m4a");
        File rootClip = new File(ZipCcUtil.UNZIP_PATH, "audio_received_passenger.m4a");
        // Both files are deleted first, so their presence later proves a fetch during this test.
        // One clip sits in the voice_set folder and the other at the pack's root.
        clip.delete();
        rootClip.delete();
        open("13800000214");
        // Waits for both files and for the stored voice info, which storedVoicePackVersion reads
        // as JSON.
        await(() -> clip.exists() && rootClip.exists() && !UserInfoStore.INSTANCE.getVideoInfo().isEmpty());
        assertTrue(clip.exists());
        assertTrue(rootClip.exists()); // the pack's root clips too, such as the on-board prompt
        String first = told.get(told.size() - 1).getVersion();
        // The version in the latest EVENT_VOICE_BROADCAST must be the one stored.
        assertEquals(first, storedVoicePackVersion());
        // The same version again: the pack is not fetched.
        clip.delete();
        // Reopening with the server still on the same version must not bring the deleted clip
        // back.
        reopenAfter(told);
        Thread.sleep(500); // a fetch would be on disk by now
        ShadowLooper.idleMainLooper();
        // Absence cannot be awaited, so after the fixed sleep the looper is idled once and the
        // file is checked.
        assertFalse(clip.exists());
        // A newer version: fetched and stored.
        BACKEND.work.publishVoicePack();
        reopenAfter(told);
        // Both conditions must hold: the clip is back, and the stored version has moved on from
        // the first.
        await(() -> clip.exists() && !first.equals(storedVoicePackVersion()));
        assertTrue(clip.exists());
        assertEquals(told.get(told.size() - 1).getVersion(), storedVoicePackVersion());
    }

    /** Opens the main screen anew and waits for the voice pack the server tells it. */
    private void reopenAfter(List<VoiceBroadcastBean> told) {
        // The count is taken before the rebuild, so the wait ends only on an announcement made
        // after the reopening.
        int before = told.size();
        controller.pause().stop().destroy();
        show();
        await(() -> told.size() > before);
    }

    private static String storedVoicePackVersion() {
        // Parses the JSON held in UserInfoStore's video info and returns its version.
        return new Gson().fromJson(UserInfoStore.INSTANCE.getVideoInfo(), VoiceBroadcastBean.class).getVersion();
    }

    @Test
    public void sideMenuHeaderShowsTheDriverOnceTheAuthInfoIsIn() {
        // No auth info when the menu first shows (the mend): it waits for the work panel's refresh.
        AuthInfoStore.INSTANCE.clearAuthInfo();
        MainActivity main = open("13800000204");
        // iv_modify turns visible once the header has the driver's data, so the header texts are
        // read after that.
        await(() -> main.findViewById(R.id.iv_modify).getVisibility() == View.VISIBLE);
        assertEquals("版本:1.1.0", text(main, R.id.tvFmLeftVersion));
        // The name keeps its first character and masks the rest: "张三" becomes "张*".
        assertEquals("张*", text(main, R.id.ivFmLeftName));
        // The phone keeps its first three and last four digits: "13800000204" becomes
        // "138****0204".
        assertEquals("电话:138****0204", text(main, R.id.ivFmLeftPhone));
        assertTrue(text(main, R.id.ivFmLeftServiceNo).startsWith("监督卡号:"));
    }

    @Test
    public void headerOpensTheDriverInfoAndTheAgreementAndSwitchesNightMode() {
        MainActivity main = open("13800000213");
        await(() -> main.findViewById(R.id.iv_modify).getVisibility() == View.VISIBLE);
        Intent info = startedAfter(() -> main.findViewById(R.id.iv_modify).performClick());
        assertEquals(AllInformationActivity.class.getName(), info.getComponent().getClassName());
        // The agreement opens BaseAgentWebActivity with CommonConstant.H5_AGREEMENT in the "url"
        // extra.
        Intent agreement = startedAfter(() -> main.findViewById(R.id.llFmLeft).performClick());
        assertEquals(BaseAgentWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(CommonConstant.H5_AGREEMENT, agreement.getStringExtra("url"));
        // The switch changes the app-wide default night mode and stores it in SettingsStore.
        // tearDown undoes both.
        main.findViewById(R.id.cbFmLeft).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(SettingsStore.INSTANCE.nightMode());
    }

    @Test
    public void switchingNightModeKeepsOneSideMenu() {
        open("13800000214");
        for (int i = 0; i < 2; i++) { // to night and back, the screen made again each time
            // controller.get() is read again on each pass, because each switch makes the screen
            // again.
            controller.get().findViewById(R.id.cbFmLeft).performClick();
            ShadowLooper.idleMainLooper();
            // flMainLeft must hold exactly one child after each switch, so the side menu is not
            // added twice.
            assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.flMainLeft)).getChildCount());
        }
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        open("13800000205");
        // Each pair is an entry type and the activity that entry must open. Types 13 and 22 both
        // open BaseWebActivity. Types 5, 7 and 23 are covered by their own tests.
        Object[][] entries = {
                {0, HistoryOrdersActivity.class}, {1, WalletNewActivity.class}, {8, ContactAdministratorActivity.class},
                {9, SettingInfoHwActivity.class}, {13, BaseWebActivity.class}, {14, ThermalMapActivity.class},
                {15, DetectionActivity.class}, {16, InterviewActivity.class}, {17, FeedBackActivity.class},
                {18, HealthCareActivity.class}, {19, PointMallListActivity.class}, {20, HotQueueActivity.class},
                {21, RecommendActivity.class}, {22, BaseWebActivity.class},
        };
        for (Object[] entry : entries) {
            Intent started = startedAfter(() -> clickMenu((Integer) entry[0]));
            // The message names the type, so a failure points to the entry concerned.
            assertEquals("type " + entry[0], ((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void emptyCarsNeedTheLocation() {
        MainActivity main = open("13800000206");
        // With both location permissions granted, entry 7 opens EmptyCarNewActivity directly.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent started = startedAfter(() -> clickMenu(7));
        assertEquals(EmptyCarNewActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void deniedLocationShowsTheHint() {
        MainActivity main = open("13800000207");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        clickMenu(7);
        ShadowLooper.idleMainLooper();
        // The request code is read from the request the screen actually made and sent back with
        // -1, which is PackageManager.PERMISSION_DENIED, for both permissions.
        int code = Shadows.shadowOf(main).getLastRequestedPermission().requestCode;
        main.onRequestPermissionsResult(code,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{-1, -1});
        ShadowLooper.idleMainLooper();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        // The hint dialog's message starts with "定位".
        assertTrue(((TextView) hint.findViewById(R.id.tv_message_content)).getText().toString().startsWith("定位"));
        Intent started;
        // Any Intents started on denial have no component, so none of them opens a screen by
        // class.
        while ((started = nextStarted()) != null) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void selfSigningShowsUnlessTheDriverTypeIsOne() {
        TestBackend.loggedInDriver("13800000208", "张三");
        // Driver type "2" is set for this driver's id before the screen is built, so the first
        // menu load sees it.
        BACKEND.work.driverTypes.put(BACKEND.driver("13800000208").id, "2");
        show();
        // Entry 23 appears only after the driver type has loaded.
        await(() -> menuHas(23));
        Intent started = startedAfter(() -> clickMenu(23));
        assertEquals(SelfSigningActivity.class.getName(), started.getComponent().getClassName());
        // Posting driver type "1" on INFO_DRIVER_TYPE_REFRESH removes entry 23 from the menu.
        LiveEventBus.get("INFO_DRIVER_TYPE_REFRESH", String.class).post("1");
        ShadowLooper.idleMainLooper();
        assertFalse(menuHas(23));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        open("13800000209");
        // The token is kept so it can be tried against the server after logout.
        String token = UserInfoStore.INSTANCE.getToken();
        // Entry 5 asks for confirmation in a dialog before logging out.
        clickMenu(5);
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出吗？", ((TextView) confirm.findViewById(R.id.tv_message_content)).getText().toString());
        confirm.findViewById(R.id.tv_message_confirm).performClick();
        await(() -> UserInfoStore.INSTANCE.getToken().isEmpty());
        assertTrue(UserInfoStore.INSTANCE.getToken().isEmpty());
        // Logging out both clears the token and starts the login action.
        assertTrue(startedActions().contains(BuildConfig.INTENT_ACTION_LOGIN));
        // The old token is restored locally. The server then answers the upgrade call with "4010",
        // which shows it ended that session. With a live session, as in
        // cancelledLogoutKeepsTheSession, the answer is "0".
        UserInfoStore.INSTANCE.token(token);
        assertEquals("4010", ApiService.getInstance().upgrade(TestBackend.body()).blockingFirst().getError_code());
    }

    @Test
    public void cancelledLogoutKeepsTheSession() {
        MainActivity main = open("13800000210");
        String token = UserInfoStore.INSTANCE.getToken();
        clickMenu(5);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(token, UserInfoStore.INSTANCE.getToken());
        // Cancelling leaves the token in place and the server still accepts it.
        assertEquals("0", ApiService.getInstance().upgrade(TestBackend.body()).blockingFirst().getError_code());
        assertFalse(main.isFinishing());
    }

    @Test
    public void anEndedSessionSendsTheDriverBackToLogin() {
        TestBackend.loggedInDriver("13800000211", "张三");
        BACKEND.wallets.openMerchant(BACKEND.driver("13800000211")); // else the switch shows the merchant notice
        MainActivity main = show();
        // Waits until the work panel has done its merchant check, so the auto-grab tap is not held
        // up by that check.
        await(() -> WorkFragment.Companion.getInstance().getCheckOpenMerchantFlag());
        // Empties the queue of what the screen started while opening.
        startedActions();
        // The session ends on the server (another device logged in).
        ApiService.getInstance().logout(TestBackend.body()).blockingFirst();
        ((HomeStatusView) main.findViewById(R.id.hsvFmWork)).getAutoGrabView().performClick();
        List<String> started = new ArrayList<>(); // the answer's thread closes the screens, then opens login
        // startedActions empties the queue on each poll, so actions are gathered across polls.
        // Otherwise a login action drained by an earlier poll would be lost.
        await(() -> {
            started.addAll(startedActions());
            return started.contains(BuildConfig.INTENT_ACTION_LOGIN);
        });
        assertTrue(started.toString(), started.contains(BuildConfig.INTENT_ACTION_LOGIN));
        // The ended session also finishes the main screen.
        assertTrue(main.isFinishing());
    }
}
