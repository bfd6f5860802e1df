/*
 * Displays the driver's profile: a header (avatar, masked phone, name, masked ID, bound car,
 * company) and three collapsible sections for driver, vehicle and practice details, all drawn by
 * setPageContent from the AuthInfoStore singleton. initViews uses the stored audit status to
 * choose which title action and sections appear. initData renders the cached data and subscribes
 * to a refresh event; the refetch goes through the presenter, and its result returns through
 * simple_register_info, which stores it and redraws. Avatar changes go through the view model
 * (modifyHead, then observing getMidifyBean). Quitting work runs checkQuitWork, then
 * checkQuiteWorkSuccess, then a dialog, then applyQuitWork.
 */
package com.quavotia.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotia.common.common.dialog.MessageDialog;
import com.quavotia.common.ext.StringExtKt;
import com.quavotia.common.model.bean.AuthInfoBean;
import com.quavotia.common.model.bean.BaseDriverSituation;
import com.quavotia.common.model.bean.DriverInfoBean;
import com.quavotia.common.model.store.AuthInfoStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.FileManager;
import com.quavotia.lib_update.utils.DensityUtil;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.authentication.driverlicense.ImageLoader;
import com.quavotia.taxidriver.mvp.authentication.qualificationcertificate.QualificationCertificateViewModel;
import com.quavotia.taxidriver.mvp.information.entity.CheckQuitBean;
import com.quavotia.taxidriver.mvp.order.contract.InformationContract;
import com.quavotia.taxidriver.mvp.order.presenter.InformationPresenter;
import com.quavotia.taxidriver.mvp.order.ui.view.InfoHeadPopView;
import com.quavotia.taxidriver.mvp.web.HandlerAction;
import com.quavotia.taxidriver.mvp.widget.ExpandLayout;
import com.quavotia.taxidriver.utils.GlideLoad;
import com.quavotia.taxidriver.utils.PhotoCameraUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class AllInformationActivity extends BaseActivity<InformationPresenter> implements HandlerAction,
        InformationContract.View {

    /**
     * Intent extra key under which startActivity stores the caller's status value.
     */
    private static final String STATUS = "STATUS";
    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(com.xining.taxidriver.R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.ll_tuigong)
    LinearLayout llTuiGong;
    @BindView(R.id.ll_drivingLicense_content)
    CardView llDrivingLicenseContent;
    @BindView(R.id.ll_practice_info_content)
    CardView llPracticeInfoContent;
    @BindView(R.id.info_head)
    ImageView infoHead;
    @BindView(R.id.info_phone)
    TextView infoPhone;
    @BindView(R.id.info_name)
    TextView infoName;
    @BindView(R.id.info_idcard)
    TextView infoIdcard;
    @BindView(R.id.info_bind_car)
    TextView infoBindCar;
    @BindView(R.id.info_company)
    TextView infoCompany;
    @BindView(R.id.cb_driver)
    CheckBox cbDriver;
    @BindView(R.id.expand_driver)
    ExpandLayout expandView;
    @BindView(R.id.tv_username_value)
    TextView tvUsernameValue;
    @BindView(R.id.tv_surname_value)
    TextView tvSurnameValue;
    @BindView(R.id.tv_sex_value)
    TextView tvSexValue;
    @BindView(R.id.tv_cardno_value)
    TextView tvCardnoValue;
    @BindView(R.id.tv_cclq_time_value)
    TextView tvCclqTimeValue;
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.cb_driverLicense)
    CheckBox cbDriverLicense;
    @BindView(R.id.expand_License)
    ExpandLayout expandLicense;
    @BindView(R.id.tv_car_no_value)
    TextView tvCarNoValue;
    @BindView(R.id.tv_register_time_value)
    TextView tvRegisterTimeValue;
    @BindView(R.id.tv_car_owner_value)
    TextView tvCarOwnerValue;
    @BindView(R.id.tv_driver_certificates_name)
    TextView tvDriverName;
    @BindView(R.id.iv_driver_certificates_picture)
    ImageView ivDriverCertificatesPicture;
    @BindView(R.id.tv_clssd_value)
    TextView tvClssdValue;
    @BindView(R.id.tv_ssgs_value)
    TextView tvSsgsValue;
    @BindView(R.id.tv_jdkh_value)
    TextView tvJdkhValue;
    @BindView(R.id.tv_jdkh_date_value)
    TextView tvJdkhDateValue;
    @BindView(R.id.iv_fwjdkh_picture)
    ImageView ivJdkhPicture;
    @BindView(R.id.iv_rche_picture)
    ImageView ivRchePicture;
    @BindView(R.id.cb_driver_cyxx)
    CheckBox cbDriverCyxx;
    @BindView(R.id.expand_cyxx)
    ExpandLayout expandCyxx;
    @BindView(R.id.tv_tuigong)
    TextView tvTuiGong;

    @BindView(R.id.tv_driver_picture_name)
    TextView tvDriverPictureName;
    @BindView(R.id.tv_rche_picture_name)
    TextView tvRchePictureName;
    @BindView(R.id.tv_fwjdkh_picture_name)
    TextView tvFWJDKH_name;
    /**
     * Created in initPresenter and used only by the avatar upload and reset flows.
     */
    QualificationCertificateViewModel mQualificationCertificateViewModel;
    /**
     * URL of the avatar currently shown: the driver's own portrait if set, otherwise the default
     * one. It is replaced after each successful upload and is what the "view large image" option
     * opens.
     */
    String mDefault_head_url;

    /**
     * Callers must pass a Context that can start an activity; the int is stored under STATUS.
     */
    public static void startActivity(Context context, int status) {
        Intent intent = new Intent(context, AllInformationActivity.class);
        intent.putExtra(STATUS, status);
        context.startActivity(intent);
    }

    /**
     * The back arrow closes the screen. Each section header row flips its checkbox, and the
     * listeners set in initViews collapse or expand the matching section, so the header row and
     * the checkbox act the same.
     */
    @OnClick({com.xining.taxidriver.R.id.iv_basetitle_left, R.id.ll_driver, R.id.ll_drivingLicense, R.id.ll_driving_cyxx})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.xining.taxidriver.R.id.iv_basetitle_left:
                finish();
                break;
            case R.id.ll_driver:
                cbDriver.setChecked(!cbDriver.isChecked());
                break;
            case R.id.ll_drivingLicense:
                cbDriverLicense.setChecked(!cbDriverLicense.isChecked());
                break;
            case R.id.ll_driving_cyxx:
                cbDriverCyxx.setChecked(!cbDriverCyxx.isChecked());
                break;
            default:
                break;

        }
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    /**
     * Null or empty values show the "- -" placeholder in grey instead of a blank field. A
     * non-empty value keeps whatever text colour the view already has.
     */
    private void setText(TextView textView, String strValue) {
        if (TextUtils.isEmpty(strValue)) {
            textView.setText("- -");
            textView.setTextColor(getResources().getColor(R.color.colorC9CFDB));
        } else {
            textView.setText(strValue);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_information;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Fixed page title; the text is not taken from resources.
        tvBasetitle.setText("全部信息");

        // Requires AuthInfoStore to already hold an auth bean with a base situation, because every
        // call in this chain is dereferenced directly.
        int auditStatus = AuthInfoStore.INSTANCE.getAuthInfo().getBase_driver_situation().getAudit_status();

        // Only audit status 2 shows the quit-work row; any other value leaves it as the layout
        // defines it.
        if (auditStatus == 2) {
            llTuiGong.setVisibility(View.VISIBLE);
        }

        // Statuses 1, 3, 6 and 7 hide the title's right action. Status 5 hides the vehicle and
        // practice cards and leaves the right action as laid out. Every other status turns the
        // right action into the "modify data" button.
        if (auditStatus == 1
                || auditStatus == 6
                || auditStatus == 3 || auditStatus == 7) {
            tvBasetitleRight.setVisibility(View.GONE);
        } else if (auditStatus == 5) {
            llDrivingLicenseContent.setVisibility(View.GONE);
            llPracticeInfoContent.setVisibility(View.GONE);
        } else {
            tvBasetitleRight.setText("修改资料");
            tvBasetitleRight.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            // setBounds is required because setCompoundDrawables draws nothing for a drawable
            // without bounds, unlike the intrinsic-bounds variant.
            Drawable modify_right = getResources().getDrawable(R.drawable.info_modify_right_icon);
            modify_right.setBounds(0, 0, modify_right.getMinimumWidth(), modify_right.getMinimumHeight());
            tvBasetitleRight.setCompoundDrawables(modify_right, null, null, null);
            tvBasetitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(this, 6));
            tvBasetitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the presenter, keyed by the service card number, whether editing is
                    // allowed. The edit screen is opened only from checkModifySuccess.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
                    mPresenter.checkModifyStatus(params);
                }
            });
        }


        // A checked box collapses its section and an unchecked box expands it, so checkbox state
        // is the inverse of expansion. The same rule applies to all three sections.
        cbDriver.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                expandView.collapse();
            } else {
                expandView.expand();
            }
        });

        cbDriverLicense.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                expandLicense.collapse();
            } else {
                expandLicense.expand();
            }
        });

        cbDriverCyxx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                expandCyxx.collapse();
            } else {
                expandCyxx.expand();
            }
        });
    }

    @Override
    public void checkModifySuccess(String errorCode) {
        ModifyInformaticaActivity.startActivity(this, "");
    }

    @Override
    protected void initData() {

        // Draws the page from the cached store first, so content appears before any network
        // refresh.
        setPageContent();

        // The observer is tied to this activity's lifecycle. Any post on this key, whatever its
        // value, triggers a full refetch, and the result arrives in simple_register_info.
        LiveEventBus.get("INFO_STATUS_REFRESH", Boolean.class).observe(this, success -> {
            mPresenter.getAllInfo(null);
        });
        initOnClick();
    }

    /**
     * Registers the quit-work and avatar click handlers.
     */
    private void initOnClick() {
        // Quitting starts with a server check; the confirmation dialog appears only once
        // checkQuiteWorkSuccess reports back.
        tvTuiGong.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
            mPresenter.checkQuitWork(params);
        });

        // Bottom list whose positions map to actions: 0 views the avatar large, 1 picks and
        // uploads a new photo, 2 restores the default avatar.
        infoHead.setOnClickListener(v -> {
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .asBottomList("设置头像", new String[]{"查看大图", "修改头像(推荐正装照)", "恢复默认头像"},
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    switch (position) {
                                        case 0:
                                            // Opens mDefault_head_url in the image viewer,
                                            // animating from the header avatar.
                                            new XPopup.Builder(AllInformationActivity.this).asImageViewer(infoHead, mDefault_head_url, new ImageLoader()).show();
                                            break;
                                        case 1:
                                            // Limits the picker to one photo. disposeData receives
                                            // the selection and the avatar view, then hands back a
                                            // URL string that is parsed as a content Uri.
                                            PhotoCameraUtil.getInstance(AllInformationActivity.this).setMaxNum(1)
                                                    .setOnResultCallbackListener(new OnResultCallbackListener<LocalMedia>() {
                                                        @Override
                                                        public void onResult(ArrayList<LocalMedia> result) {
                                                            PhotoCameraUtil.getInstance(AllInformationActivity.this).disposeData(result, infoHead, url -> {
                                                                Uri uri = Uri.parse(url);
                                                                String path = getPathFromUri(uri);
                                                                // The File is built from whatever getPathFromUri
                                                                // returns, including its "Not found" fallback. Type
                                                                // 1 selects an uploaded photo, while the reset flow
                                                                // passes type 2.
                                                                mQualificationCertificateViewModel.modifyHead(1, new File(path)); //头像
                                                                // The observer is attached after the upload starts,
                                                                // on this activity's lifecycle. Each change updates
                                                                // the shown URL and the cached driver info, then
                                                                // posts the home refresh event. This branch does not
                                                                // reload infoHead itself, unlike the reset branch.
                                                                mQualificationCertificateViewModel.getMidifyBean().observe(AllInformationActivity.this, new Observer<String>() {
                                                                    @Override
                                                                    public void onChanged(String avatar_url) {
                                                                        showMsg("修改成功");
                                                                        mDefault_head_url = avatar_url;
                                                                        AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().setDriver_head_portrait_url(avatar_url);
                                                                        LiveEventBus.get("INFO_HOME_STATUS_REFRESH", Boolean.class).post(true);
                                                                    }
                                                                });
                                                            });
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                        }
                                                    }).pickPhoto();

                                            break;
                                        case 2:
                                            // Restoring the default avatar first asks for
                                            // confirmation in a custom popup, and the upload
                                            // happens only in confirm().
                                            InfoHeadPopView view = new InfoHeadPopView(AllInformationActivity.this);
                                            view.setIItemClick(new InfoHeadPopView.IItemClick() {
                                                @Override
                                                public void confirm() {
                                                    view.dismiss();
                                                    // Type 2 is sent with a "cache" file under the app's
                                                    // files directory, which is created if it does not
                                                    // exist. The returned URL is then loaded into the
                                                    // header with Glide.
                                                    File file = FileManager.createFileIfNeed(getFilesDir().getPath(), "cache");
                                                    mQualificationCertificateViewModel.modifyHead(2, file); //头像

                                                    mQualificationCertificateViewModel.getMidifyBean().observe(AllInformationActivity.this, new Observer<String>() {
                                                        @Override
                                                        public void onChanged(String avatar_url) {
                                                            showMsg("修改成功");
                                                            mDefault_head_url = avatar_url;
                                                            GlideLoad.loadImage(infoHead, mDefault_head_url);
                                                            AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().setDriver_head_portrait_url(mDefault_head_url);
                                                            LiveEventBus.get("INFO_HOME_STATUS_REFRESH", Boolean.class).post(true);
                                                        }
                                                    });
                                                }
                                            });

                                            // The popup is shown only after its confirm callback
                                            // is wired, so a quick confirmation cannot miss the
                                            // handler.
                                            new XPopup.Builder(AllInformationActivity.this)
                                                    .autoOpenSoftInput(true)
                                                    .asCustom(view)
                                                    .show();
                                            break;
                                    }
                                }
                            })
                    .show();
        });
    }

    /**
     * Looks up the MediaStore DATA column for the Uri and reads the first row, closing the cursor
     * afterwards. Returns "Not found" when the query gives no cursor, no rows, or a null value, so
     * callers never get null.
     */
    public String getPathFromUri(Uri uri) {
        String result = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                result = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return result == null ? "Not found" : result;
    }

    @Override
    public void simple_register_info(AuthInfoBean authInfoBean) {
        AuthInfoStore.INSTANCE.setAuthInfo(authInfoBean);
        setPageContent();
        LiveEventBus.get("INFO_HOME_STATUS_REFRESH", Boolean.class).post(true);
    }

    /**
     * The header fields come from driver_info, and most section fields come from
     * base_driver_situation. It runs both at start and after each refresh, reading only what the
     * store currently holds.
     */
    private void setPageContent() {
        AuthInfoBean infoBean = AuthInfoStore.INSTANCE.getAuthInfo();
        DriverInfoBean mDriverInfoBean = infoBean.getDriver_info();
        BaseDriverSituation mBaseInfoBean = infoBean.getBase_driver_situation();
        // Falls back to the default avatar URL when the driver has no portrait of their own.
        if (TextUtils.isEmpty(infoBean.getDriver_info().getDriver_head_portrait_url())) {
            mDefault_head_url = infoBean.getDriver_info().getDefault_head_url();
        } else {
            mDefault_head_url = infoBean.getDriver_info().getDriver_head_portrait_url();
        }
        GlideLoad.loadHeadImage(infoHead, mDefault_head_url);
        // Phone and ID numbers pass through the star-masking helpers before display.
        infoPhone.setText(StringExtKt.starPhone(infoBean.getDriver_info().getPhone()));
        // Shows the driver's last name with the 师傅 suffix, so a null last name would appear as
        // "null师傅".
        infoName.setText(String.format("%s师傅", infoBean.getDriver_info().getDriver_last_name()));
        infoIdcard.setText(StringExtKt.starIdNo(infoBean.getDriver_info().getId_no()));
        // component2 is the bean's second declared data-class property; the bound car number and
        // company are read from it.
        infoBindCar.setText(infoBean.component2().getCar_number());
        infoCompany.setText(infoBean.component2().getDept_name());
        setText(tvUsernameValue, mDriverInfoBean.getName());
        setText(tvSurnameValue, mDriverInfoBean.getDriver_last_name());
        // -1 maps to "" (shown as the placeholder), 1 to 女, and any other value to 男. For example,
        // 0 displays 男.
        setText(tvSexValue, mBaseInfoBean.getSex() == -1 ? "" : mBaseInfoBean.getSex() == 1 ? "女" : "男");
        setText(tvCardnoValue, mBaseInfoBean.getId_no());
        // A null or empty date becomes "" before conversion, so dateAddGangConvertDian always
        // receives a non-null string.
        setText(tvCclqTimeValue, StringExtKt.dateAddGangConvertDian(TextUtils.isEmpty(mBaseInfoBean.getDriver_card_get_time()) ? "" : mBaseInfoBean.getDriver_card_get_time()));
        // Each document image follows one rule: with no URL, the image and its caption are hidden;
        // otherwise the image is loaded and tapping it opens a full-size viewer.
        if (TextUtils.isEmpty(mBaseInfoBean.getDriver_card_img_url())) {
            ivDriver.setVisibility(View.GONE);
            tvDriverPictureName.setVisibility(View.GONE);
        } else {
            GlideLoad.loadInfoImage(ivDriver, mBaseInfoBean.getDriver_card_img_url());
            ivDriver.setOnClickListener(v -> viewBigPicture(ivDriver, mBaseInfoBean.getDriver_card_img_url()));
        }
        // Vehicle section: plate, registration date (normalised like the other dates) and owner.
        setText(tvCarNoValue, mBaseInfoBean.getCar_number());
        setText(tvRegisterTimeValue, StringExtKt.dateAddGangConvertDian(TextUtils.isEmpty(mBaseInfoBean.getCar_register_time()) ? "" : mBaseInfoBean.getCar_register_time()));

        setText(tvCarOwnerValue, mBaseInfoBean.getCar_owner());
        if (TextUtils.isEmpty(mBaseInfoBean.getDriving_licenses_img_url())) {
            ivDriverCertificatesPicture.setVisibility(View.GONE);
            tvDriverName.setVisibility(View.GONE);
        } else {
            GlideLoad.loadInfoImage(ivDriverCertificatesPicture, mBaseInfoBean.getDriving_licenses_img_url());
            ivDriverCertificatesPicture.setOnClickListener(v -> viewBigPicture(ivDriverCertificatesPicture, mBaseInfoBean.getDriving_licenses_img_url()));
        }

        // The region is a fixed text, whatever the data says.
        setText(tvClssdValue, "青海省/西宁市");
        setText(tvSsgsValue, mBaseInfoBean.getDept_name());


        // Practice section: certificate number, its date, and the certificate and group photos,
        // each photo following the same hide-or-load rule as above.
        setText(tvJdkhValue, mBaseInfoBean.getValid_card());
        setText(tvJdkhDateValue, StringExtKt.dateAddGangConvertDian(!TextUtils.isEmpty(mBaseInfoBean.getValid_card_date()) ? mBaseInfoBean.getValid_card_date() : ""));
        if (TextUtils.isEmpty(mBaseInfoBean.getValid_card_img_url())) {
            ivJdkhPicture.setVisibility(View.GONE);
            tvFWJDKH_name.setVisibility(View.GONE);
        } else {
            GlideLoad.loadInfoImage(ivJdkhPicture, mBaseInfoBean.getValid_card_img_url());
            ivJdkhPicture.setOnClickListener(v -> viewBigPicture(ivJdkhPicture, mBaseInfoBean.getValid_card_img_url()));
        }

        if (TextUtils.isEmpty(mBaseInfoBean.getGroup_photo_img_url())) {
            ivRchePicture.setVisibility(View.GONE);
            tvRchePictureName.setVisibility(View.GONE);
        } else {
            GlideLoad.loadInfoImage(ivRchePicture, mBaseInfoBean.getGroup_photo_img_url());
            ivRchePicture.setOnClickListener(v -> viewBigPicture(ivRchePicture, mBaseInfoBean.getGroup_photo_img_url()));
        }


    }


    /**
     * Opens the full-size viewer, animating from the tapped thumbnail.
     */
    private void viewBigPicture(ImageView imageView, String url) {
        new XPopup.Builder(this).asImageViewer(imageView, url, new ImageLoader()).show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new InformationPresenter(this);
        mQualificationCertificateViewModel = new QualificationCertificateViewModel();
    }

    /**
     * Confirmation for quitting work. The dialog cannot be dismissed except by its buttons; cancel
     * only closes it, and confirm closes it and sends applyQuitWork with the service card number.
     */
    private void showQuiteWorkDialog(String content) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setContent(content)
                // 取消按钮文本
                .setCancelText("取消")
                // 确定按钮文本
                .setConfirmText("确定");
        builder.setCancelable(false);
        builder.setCancelClickListener((baseDialog, cancel) -> baseDialog.dismiss()).setConfirmClickListener(((baseDialog, confirm) -> {
            baseDialog.dismiss();
            HashMap<String, Object> params = new HashMap<>();
            params.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
            mPresenter.applyQuitWork(params);
        })).show();
    }

    /**
     * Informational dialog with the cancel button hidden, so confirm is the only way out and it
     * just closes the dialog.
     */
    private void showNetWorkDialog(String content) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setContent(content)
                // 取消按钮文本
                .setCancelText("取消")
                // 确定按钮文本
                .setConfirmText("确定")
                .setCancelShow(false);
        builder.setCancelable(false);
        builder.setCancelClickListener((baseDialog, cancel) -> baseDialog.dismiss()).setConfirmClickListener(((baseDialog, confirm) -> {
            baseDialog.dismiss();
        })).show();
    }

    @Override
    public void checkQuiteWorkSuccess(CheckQuitBean bean) {
        if (bean.getLogout()) {
            showQuiteWorkDialog("申请退工后需要等待原企业最长三天内完成审核，且暂时不能听单，是否确定申请退工？");
        } else {
            showNetWorkDialog(bean.getDesc());
        }
    }
}
