/*
 * Robolectric tests that drive the driver-verification screens against TestBackend. Each test logs
 * a driver in, starts a form through its companion, and walks the form with helpers that tap
 * views, confirm dialogs and answer camera or file-picker launches. It then waits on the backend
 * until the submitted record appears. The helpers share app-wide state: the application's queue of
 * started activities, the latest dialog and toast, and the static pickIndex that answer reads.
 * opened must follow every step that starts a screen, because it takes starts from the queue in
 * order. The status-page tests seed a full submission over HTTP with submitted, then refresh
 * AuthInfoStore with registerInfoFetched before opening a page.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.quavotia.common.common.core.ActivityHelper;
import com.quavotia.common.model.net.RetrofitClient;
import com.quavotia.common.model.store.AuthInfoStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.authentication.AuthenticationCommitActivity;
import com.quavotia.taxidriver.mvp.authentication.AuthenticationRefusedActivity;
import com.quavotia.taxidriver.mvp.authentication.AuthenticationRefusedDismissActivity;
import com.quavotia.taxidriver.mvp.authentication.AuthenticationUnderReviewActivity;
import com.quavotia.taxidriver.mvp.authentication.AuthenticationingActivity;
import com.quavotia.taxidriver.mvp.authentication.driverlicense.DriverLicenseActivity;
import com.quavotia.taxidriver.mvp.authentication.drivinglicense.DrivingLicenseActivity;
import com.quavotia.taxidriver.mvp.authentication.drivinglicense.DrivingLicenseDismissActivity;
import com.quavotia.taxidriver.mvp.authentication.qualificationcertificate.QualificationCertificateActivity;
import com.quavotia.taxidriver.mvp.authentication.qualificationcertificate.QualificationCertificateDismissActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import standin.Driver;

/** Getting verified: identity, vehicle and qualification steps, the status pages and a resubmission. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {
    /**
     * This is the path prefix of the registration endpoints. post appends a step name to it, and
     * answer counts hits on API + "ocr" to tell when a new photo upload has reached the backend.
     */
    private static final String API = "driver-auth-api/dirver/register/";

    /**
     * Runs before every test, so no test sees screens, permissions or storage left over from
     * another.
     */
    @Before
    public void grantCameraAndStorage() throws ReflectiveOperationException {
        // Screens of earlier tests stay in ActivityHelper's list (their application is gone);
        // the app opens the next screen from the last of them.
        Field screens = ActivityHelper.class.getDeclaredField("activities");
        // The list is read by reflection. setAccessible lifts Java's access check so that get
        // works whatever the field's declared visibility.
        screens.setAccessible(true);
        ((List<?>) screens.get(ActivityHelper.INSTANCE)).clear();
        // Permissions are granted on the application's shadow, so permission checks from any
        // activity of the app report them as granted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Environment.isExternalStorageManager asks about the first external storage volume.
        ShadowEnvironment.addExternalDir("storage");
    }

    /**
     * Waits for the next screen the app starts, asserts that it is the expected class, and then
     * runs it for real. The one-element array carries the intent out of the lambda, which can only
     * capture effectively-final locals.
     */
    private static <T extends Activity> T opened(Class<T> screen) {
        Intent[] next = new Intent[1];
        TestBackend.await(() -> { // the screen opens once the app has the backend's answer
            // getNextStartedActivity removes the intent from the application's queue, so each call
            // sees a later start. An intent read here is gone for any other reader of that queue.
            Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Camera and file-picker starts are passed over so that only the next app screen is
            // matched; answer reads those launches from the form's own for-result record.
            while (i != null && (i.getComponent().getClassName().equals(CameraActivity.class.getName())
                    || i.getComponent().getClassName().equals(droidninja.filepicker.FilePickerActivity.class.getName()))) {
                i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // answered by answer(...)
            }
            next[0] = i;
            return i != null;
        });
        // Comparing class names gives a failure message that names both the expected screen and
        // the one actually started.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        // The started intent is handed to buildActivity so the screen gets the extras the app put
        // on it. setup runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /**
     * Clicks a view in the most recently shown dialog. It then calls await with a condition that
     * is already true, so the test does not go on until await has made its check.
     */
    private static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        TestBackend.await(() -> true);
    }

    /**
     * Clicks a view on a screen and then passes through await, like tapInDialog. The sleep keeps
     * two taps in a row from landing inside the click-delay window.
     */
    private static void tap(Activity screen, int id) {
        SystemClock.sleep(600); // past clickDelay's guard of the last tap
        screen.findViewById(id).performClick();
        TestBackend.await(() -> true);
    }

    /**
     * Returns the current text of a TextView or EditText as a String. The cast fails for a view of
     * any other type.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets the EditText's content directly. No key or input-method events happen, but TextWatchers
     * still see the change.
     */
    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Answers the camera (or picker) screen the form started: runs the stand-in with its intent, hands back its result. */
    private static void answer(Activity form, Class<? extends Activity> screen) {
        // Takes the oldest unread start-for-result record of the form, so each call to answer uses
        // up exactly one camera or picker launch.
        Intent started = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Runs the camera or picker activity with the form's own intent, so it sees the request
        // the form made.
        Activity opened = Robolectric.buildActivity(screen, started).setup().get();
        // In the picker, clicking row pickIndex of the list chooses that file. The list is
        // expected to be the first child of the content view.
        if (opened instanceof droidninja.filepicker.FilePickerActivity) {
            ListView list = (ListView) ((android.view.ViewGroup) opened.findViewById(android.R.id.content)).getChildAt(0);
            list.performItemClick(null, pickIndex, 0);
        }
        // The result code and data that the opened activity set are delivered to the form,
        // together with the original request, as its activity result.
        ShadowActivity result = Shadows.shadowOf(opened);
        // The ocr hit count is taken before the result is delivered, so the wait below needs a new
        // upload and not an earlier one. For example, with 2 hits before, it waits for a third.
        int uploads = TestBackend.BACKEND.hits(API + "ocr");
        Shadows.shadowOf(form).receiveResult(started, result.getResultCode(), result.getResultIntent());
        // The wait also needs OkHttp's dispatcher to report no running calls, so requests that
        // follow the upload have finished before the test reads the form.
        TestBackend.await(() -> TestBackend.BACKEND.hits(API + "ocr") > uploads
                && RetrofitClient.INSTANCE.getOKHTTP().dispatcher().runningCallsCount() == 0);
    }

    /**
     * This is the picker row that answer clicks. It is static and keeps its last value, so a
     * picker answer reads whatever was set before it.
     */
    private static int pickIndex;

    /**
     * Takes a photo for an upload slot. The helper taps the slot, picks "take picture" in the
     * dialog, confirms a second prompt only when that prompt exists and is showing, and then
     * answers the camera launch.
     */
    private static void photo(Activity form, int uploadText) {
        tap(form, uploadText);
        tapInDialog(R.id.tvTakePicture);
        // The newest dialog may still be the first one, or a confirm dialog that has already
        // closed; both checks must pass before it is tapped.
        if (ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirmUploadTake) != null
                && ShadowDialog.getLatestDialog().isShowing()) {
            tapInDialog(R.id.tvConfirmUploadTake);
        }
        answer(form, CameraActivity.class);
    }

    /**
     * Returns today's local date as yyyy-MM-dd. It is compared with the date a form fills in when
     * its date dialog is confirmed without moving it.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Writes a small file that starts with %PDF into Documents on external storage, for the file
     * picker to list. The qualification test expects row 0 to be the a file and row 1 the b file.
     */
    private static void report(String name) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        // mkdirs returns false when the folder already exists; that result is ignored, and the
        // write below fails if the folder is really missing.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(("%PDF report " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A submission straight to the stand-in, as an earlier run of the steps left it. */
    private static void post(String path, String json) throws IOException {
        // Sends the JSON straight to TestBackend's base URL plus API plus path, with the logged-in
        // driver's token header, without going through any form. It asserts that the body reports
        // error_code "0". Because HttpURLConnection's getInputStream throws IOException on a 4xx
        // or 5xx status, an HTTP error fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.BACKEND.baseUrl() + API + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", UserInfoStore.INSTANCE.getToken());
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"error_code\":\"0\""));
    }

    /**
     * Logs a driver in and posts the identity, car and work steps in the order the forms submit
     * them. It returns TestBackend's Driver record, which review can later change.
     */
    private static Driver submitted(String phone) throws IOException {
        TestBackend.loggedInDriver(phone, "李师傅");
        post("add_identity_info", "{\"driver_last_name\":\"李\",\"driver_name\":\"四\",\"sex\":0,\"id_no\":\"630102198505051234\","
                + "\"driver_card_get_time\":\"2012-05-05\",\"driver_card_img_url\":\"http://x/l.jpg\","
                + "\"id_card_front_url\":\"http://x/f.jpg\",\"id_card_reverse_url\":\"http://x/b.jpg\"}");
        post("add_car_info", "{\"car_number\":\"青A12345\",\"car_owner\":\"西宁出租\",\"car_register_time\":\"2020-01-02\","
                + "\"driving_licenses_img_url\":\"http://x/d.jpg\"}");
        post("add_work_info", "{\"dept_name\":\"城北一队\",\"dept_description\":\"CB01\",\"valid_card\":\"JD0001\","
                + "\"job_seniority_card_number\":\"ZG0001\"}");
        return TestBackend.BACKEND.driver(phone);
    }

    /** The register info as WorkFragment stores it. */
    private static void registerInfoFetched() {
        // Fetches the register info synchronously with blockingFirst and stores its data in
        // AuthInfoStore, which the status pages read. It must be called again after a review so
        // the pages see the new status and reason.
        AuthInfoStore.INSTANCE.setAuthInfo(ApiService.getInstance().getAllInfo(TestBackend.body()).blockingFirst().getData());
    }

    @Test
    public void identityIsStoredAndOpensTheVehicleStep() {
        TestBackend.loggedInDriver("13911130001", "张师傅");
        // The OCR answer for the licence photo is set before the form opens, so the first upload
        // fills the name, id number and date.
        TestBackend.BACKEND.auth.readsLicence("张", "三", "男", "630102199001011234", "20150312");
        DriverLicenseActivity.Companion.startActivity("13911130001", 0);
        DriverLicenseActivity form = opened(DriverLicenseActivity.class);

        photo(form, R.id.tvDriverLicense4);
        // The form is filled only after the OCR reply, so the test waits for the id-number field
        // first. The date "20150312" is shown reformatted as "2015-03-12".
        TestBackend.await(() -> !text(form, R.id.etDriverLicense3).isEmpty());
        assertEquals("2015-03-12", text(form, R.id.etDriverLicense4));
        // These two uploads supply the card-side URLs. Both must end up under the backend's files/
        // path.
        photo(form, R.id.tvQualificationCertificate51);
        photo(form, R.id.tvQualificationCertificate44);
        // The gender picked in the dialog replaces the OCR value. Choosing the female option is
        // stored as sex 1.
        tap(form, R.id.etDriverLicense2);
        tapInDialog(R.id.tvGenderFemale);
        // Confirming the date dialog without moving it writes today. So the OCR date is replaced,
        // and driver_card_get_time must equal today().
        tap(form, R.id.etDriverLicense4);
        tapInDialog(R.id.tvBottomChoiseDateConfirm);
        tap(form, R.id.btnDriverlicense);

        Driver d = TestBackend.BACKEND.driver("13911130001");
        // The submission is asynchronous, so the test waits until TestBackend holds the identity
        // record before it reads the fields.
        TestBackend.await(() -> TestBackend.BACKEND.auth.identity(d) != null);
        JsonObject identity = TestBackend.BACKEND.auth.identity(d);
        assertEquals("张", identity.get("driver_last_name").getAsString());
        assertEquals("630102199001011234", identity.get("id_no").getAsString());
        assertEquals(1, identity.get("sex").getAsInt());
        assertEquals(today(), identity.get("driver_card_get_time").getAsString());
        assertTrue(identity.get("id_card_front_url").getAsString().startsWith(TestBackend.BACKEND.baseUrl() + "files/"));
        assertTrue(identity.get("id_card_reverse_url").getAsString().startsWith(TestBackend.BACKEND.baseUrl() + "files/"));
        // A stored identity moves the flow on to the vehicle step.
        opened(DrivingLicenseActivity.class);
    }

    @Test
    public void identityWithoutTheCardsFrontSendsNothing() {
        TestBackend.loggedInDriver("13911130002", "王师傅");
        TestBackend.BACKEND.auth.readsLicence("王", "五", "男", "630102199202021234", "20160101");
        DriverLicenseActivity.Companion.startActivity("13911130002", 0);
        DriverLicenseActivity form = opened(DriverLicenseActivity.class);
        // Only the licence photo is taken, so submitting is refused with a toast before any
        // request is made. The assertNull below shows that nothing was stored.
        photo(form, R.id.tvDriverLicense4);
        TestBackend.await(() -> !text(form, R.id.etDriverLicense3).isEmpty());
        tap(form, R.id.btnDriverlicense);

        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        assertNull(TestBackend.BACKEND.auth.identity(TestBackend.BACKEND.driver("13911130002")));
    }

    @Test
    public void vehicleIsStoredAndOpensTheQualificationStep() {
        TestBackend.loggedInDriver("13911130003", "赵师傅");
        DrivingLicenseActivity.Companion.startActivity("13911130003", 0);
        DrivingLicenseActivity form = opened(DrivingLicenseActivity.class);
        type(form, R.id.etDrivingLicense1, "青A88888");
        type(form, R.id.etDrivingLicense3, "赵六");
        // The registration date is confirmed untouched, so car_register_time is today.
        tap(form, R.id.etDrivingLicense2);
        tapInDialog(R.id.tvBottomChoiseDateConfirm);
        photo(form, R.id.tvDrivingLicense4);
        tap(form, R.id.btnDrivingLicense);

        Driver d = TestBackend.BACKEND.driver("13911130003");
        TestBackend.await(() -> TestBackend.BACKEND.auth.car(d) != null);
        JsonObject car = TestBackend.BACKEND.auth.car(d);
        assertEquals("青A88888", car.get("car_number").getAsString());
        assertEquals(today(), car.get("car_register_time").getAsString());
        assertTrue(car.get("driving_licenses_img_url").getAsString().contains("/files/"));
        // A stored vehicle record leads to the qualification step.
        opened(QualificationCertificateActivity.class);
    }

    @Test
    public void qualificationWalksTheCompanyTreeAndSubmitsTheReplacedReport() throws IOException {
        TestBackend.loggedInDriver("13911130004", "孙师傅");
        // The company tree is rebuilt from scratch. There is one root with two children, and only
        // the first child has a child of its own. Each confirm below takes the wheel's first entry
        // at its level.
        TestBackend.BACKEND.auth.clearCompanies();
        Map<String, Object> city = TestBackend.BACKEND.auth.addCompany(null, "西宁市", "XN");
        Map<String, Object> north = TestBackend.BACKEND.auth.addCompany(city, "城北出租公司", "CB");
        TestBackend.BACKEND.auth.addCompany(north, "城北一队", "CB01");
        TestBackend.BACKEND.auth.addCompany(city, "城东出租公司", "CD");
        report("a体检报告.pdf");
        report("b体检报告.pdf");
        QualificationCertificateActivity.Companion.startActivity("13911130004", 0);
        QualificationCertificateActivity form = opened(QualificationCertificateActivity.class);

        tap(form, R.id.etQualificationCertificate2);
        // The company list comes from the backend, so the test waits until the wheel dialog is
        // actually shown.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.wheelBottomChoise) != null);
        tapInDialog(R.id.tvBottomChoiseConfirm); // 城北出租公司 has companies under it
        // This passes through await once more while the next level of the tree loads, before the
        // second confirm.
        TestBackend.await(() -> true);
        tapInDialog(R.id.tvBottomChoiseConfirm); // 城北一队
        assertEquals("城北一队", text(form, R.id.etQualificationCertificate2));
        type(form, R.id.etQualificationCertificate1, "630102199303031234");

        // Submitting before a report is chosen is refused with a toast.
        tap(form, R.id.btnQualificationCertificate);
        assertEquals("请上传体检报告", ShadowToast.getTextOfLatestToast());

        // The first pass chooses row 0 through the upload view. The second pass uses the change
        // icon to replace it with row 1. The name label follows each pick, and the stored record
        // must hold the b file.
        for (int i = 0; i < 2; i++) {
            pickIndex = i;
            tap(form, i == 0 ? R.id.tvQualificationCertificate41 : R.id.ivQualificationCertificateChange1);
            tapInDialog(R.id.tvConfirmUploadTake);
            answer(form, droidninja.filepicker.FilePickerActivity.class);
            String name = i == 0 ? "a体检报告.pdf" : "b体检报告.pdf";
            TestBackend.await(() -> name.equals(text(form, R.id.tvQualificationCertificate71)));
            assertEquals(name, text(form, R.id.tvQualificationCertificate71));
        }
        photo(form, R.id.tvQualificationCertificate4);
        photo(form, R.id.tvDriverLicense4);
        type(form, R.id.etQualificationCertificate3, "JD2026");
        type(form, R.id.etDriverLicense4, "ZG2026");
        type(form, R.id.etDriverLicense5, "2024-01-01");
        type(form, R.id.etDriverLicense6, "2030-01-01");
        type(form, R.id.etDriverLicense8, "西宁市交通运输局");
        // This opens the driving-model wheel and fakes a drag. The finger goes down at y 100 and
        // comes up 50 ms later at 100 - 40 × scaledDensity, 40 scaled pixels higher; with
        // scaledDensity 2 it ends at y 20. The test expects this drag to leave A2 selected.
        tap(form, R.id.etDriverLicense7);
        com.contrarywind.view.WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheelBottomChoise);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 100 - 40 * wheel.getResources().getDisplayMetrics().scaledDensity, 0));
        tapInDialog(R.id.tvBottomChoiseConfirm);
        assertEquals("A2", text(form, R.id.etDriverLicense7));
        tap(form, R.id.btnQualificationCertificate);

        Driver d = TestBackend.BACKEND.driver("13911130004");
        TestBackend.await(() -> TestBackend.BACKEND.auth.work(d) != null && d.auditStatus == 1); // set after the record
        // Only after the record exists and auditStatus is 1 are the work fields read.
        JsonObject work = TestBackend.BACKEND.auth.work(d);
        assertEquals("城北一队", work.get("dept_name").getAsString());
        assertEquals("CB01", work.get("dept_description").getAsString());
        // The URL has to end with the second report, which shows that the change replaced the
        // first upload.
        assertTrue(work.get("valid_card_img_url").getAsString().endsWith("/b体检报告.pdf"));
        assertEquals("ZG2026", work.get("job_seniority_card_number").getAsString());
        assertEquals("A2", work.get("auth_driving_model").getAsString());
        assertEquals(1, d.auditStatus);
        // Finishing the last step opens the commit page.
        opened(AuthenticationCommitActivity.class);
    }

    @Test
    public void noCompaniesShowsTheMessage() {
        TestBackend.loggedInDriver("13911130005", "周师傅");
        TestBackend.BACKEND.auth.clearCompanies();
        QualificationCertificateActivity.Companion.startActivity("13911130005", 0);
        QualificationCertificateActivity form = opened(QualificationCertificateActivity.class);
        // With no companies on the backend, tapping this view gives the no-company toast and opens
        // no picker.
        tap(form, R.id.tvQualificationCertificate7);
        TestBackend.await(() -> "暂无公司信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无公司信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusPagesShowTheSubmissionAndTheReviewersAnswer() throws IOException {
        // The whole submission is seeded over HTTP, so the status pages have data without walking
        // the forms.
        Driver d = submitted("13911130006");
        registerInfoFetched();
        AuthenticationingActivity.Companion.startActivity();
        AuthenticationingActivity pending = opened(AuthenticationingActivity.class);
        // The pending page joins driver_last_name and driver_name from the posted identity into
        // one string.
        assertEquals("李四", text(pending, R.id.tvAuthenticationing31));
        assertEquals("青A12345", text(pending, R.id.tvAuthenticationing51));
        assertEquals("城北一队", text(pending, R.id.tvAuthenticationing71));

        // The under-review page shows the message it is started with.
        AuthenticationUnderReviewActivity.Companion.startActivity(12, "人工审核中，预计30分钟");
        assertEquals("人工审核中，预计30分钟", text(opened(AuthenticationUnderReviewActivity.class), R.id.tvAuthenticationRefused12));

        // Setting status 3 with a reason makes the stored info a refusal. registerInfoFetched must
        // run again before the refused page reads it.
        TestBackend.BACKEND.auth.review(d, 3, "驾驶证照片不清晰");
        registerInfoFetched();
        AuthenticationRefusedActivity.Companion.startActivity();
        AuthenticationRefusedActivity refused = opened(AuthenticationRefusedActivity.class);
        assertEquals("驾驶证照片不清晰", text(refused, R.id.tvAuthenticationRefused4));
        // The refused page's button reopens the identity form, filled from the stored info. The
        // posted sex 0 is shown as the label asserted below.
        tap(refused, R.id.btnAuthenticationRefused);
        DriverLicenseActivity form = opened(DriverLicenseActivity.class);
        assertEquals("李", text(form, R.id.etDriverLicense1));
        assertEquals("630102198505051234", text(form, R.id.etDriverLicense3));
        assertEquals("男", text(form, R.id.etDriverLicense2));
    }

    @Test
    public void dismissedDataIsResubmittedThroughTheDismissSteps() throws IOException {
        Driver d = submitted("13911130007");
        // Status 7 with a reason leads to the dismiss pages, which resubmit through the dismiss
        // variants of the vehicle and qualification steps.
        TestBackend.BACKEND.auth.review(d, 7, "请补充服务监督卡");
        registerInfoFetched();
        AuthenticationRefusedDismissActivity.Companion.startActivity();
        AuthenticationRefusedDismissActivity dismissed = opened(AuthenticationRefusedDismissActivity.class);
        assertEquals("请补充服务监督卡", text(dismissed, R.id.tvAuthenticationRefused4));
        tap(dismissed, R.id.btnAuthenticationRefused);
        DrivingLicenseDismissActivity vehicle = opened(DrivingLicenseDismissActivity.class);
        assertEquals("青A12345", text(vehicle, R.id.etDrivingLicense1));
        // The vehicle form comes back filled in, and submitting it unchanged moves on to the
        // qualification dismiss form.
        tap(vehicle, R.id.btnDrivingLicense);
        QualificationCertificateDismissActivity form = opened(QualificationCertificateDismissActivity.class);

        type(form, R.id.etQualificationCertificate1, "630102198505051234");
        type(form, R.id.etQualificationCertificate2, "城北一队");
        tap(form, R.id.btnQualificationCertificate);
        assertEquals("请上传体检报告", ShadowToast.getTextOfLatestToast());
        // Here the report slot takes a camera photo through photo, not a picker file. That still
        // satisfies the report rule checked above.
        photo(form, R.id.tvQualificationCertificate41);
        photo(form, R.id.tvQualificationCertificate4);
        type(form, R.id.etQualificationCertificate3, "JD2027");
        tap(form, R.id.btnQualificationCertificate);

        // The resubmission is done once auditStatus is back to 1. The work record then carries the
        // new valid_card value.
        TestBackend.await(() -> d.auditStatus == 1);
        JsonObject work = TestBackend.BACKEND.auth.work(d);
        assertEquals("JD2027", work.get("valid_card").getAsString());
        assertEquals("城北一队", work.get("dept_name").getAsString());
        assertTrue(work.get("valid_card_img_url").getAsString().contains("/files/"));
        opened(AuthenticationCommitActivity.class);
    }
}
