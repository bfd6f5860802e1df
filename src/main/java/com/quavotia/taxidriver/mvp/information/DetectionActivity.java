/*
 * Checks four conditions and shows a warning or normal icon for each, plus one overall result
 * image. The four conditions are: location enabled, overlay permission, volume not too low, and
 * the stored auto-grab flag. audioGrabException runs the checks. It is called from onResume, after
 * the button's three-second countdown, and after the volume dialog raises the volume. Tapping a
 * row shows a toast if that check passed, or opens the matching settings screen or dialog if it
 * failed. The four boolean fields carry the latest results from the checks to the click handlers.
 */
package com.quavotia.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.wigets.LoadingDialog;
import com.quavotia.lib_common_dialog.CommonDialog;
import com.quavotia.lib_common_dialog.IDialog;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.order.contract.InformationContract;
import com.quavotia.taxidriver.mvp.order.presenter.InformationPresenter;
import com.quavotia.taxidriver.utils.TaxiUtil;

public class DetectionActivity extends BaseActivity<InformationPresenter> implements InformationContract.View {
    @BindView(R.id.img_dingwei)
    ImageView imgDingwei;
    @BindView(R.id.img_jiedan)
    ImageView imgJiedan;
    @BindView(R.id.img_changliang)
    ImageView imgChangliang;
    @BindView(R.id.img_yuyin)
    ImageView imgYuyin;
    @BindView(R.id.detection_img)
    ImageView detectionImg;
    @BindView(R.id.btn_detection)
    Button btnDetection;
    @BindView(com.xining.taxidriver.R.id.tool_title)
    CustomToolBar toolBar;

    @BindView(R.id.linDingwei)
    LinearLayout linDingwei;
    @BindView(R.id.linJiedan)
    LinearLayout linJiedan;
    @BindView(R.id.linXuanfuchuang)
    LinearLayout linXuanfuchuang;
    @BindView(R.id.linYingliang)
    LinearLayout linYingliang;

    /**
     * These hold the results of the latest audioGrabException run and are all false before the
     * first run. The row click handlers read them to choose between a toast and a fix.
     */
    private boolean isLoaction;
    private boolean isFloatPermission;
    private boolean isVolume;
    private boolean isAudio;

    /**
     * 启动该Activity
     *
     * @param context 上下文
     * @param data    页面跳转所携带的数据
     */
    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, DetectionActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_detection;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorBlue)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorBlue)
                .init();

    }

    @Override
    protected void initData() {

        toolBar.setLeftIconClickListener(view -> {
            onBackPressed();
        });
        // A passing check only confirms with a toast. A failing one opens the location settings,
        // and onResume rechecks when the user comes back.
        linDingwei.setOnClickListener(view -> {
            if (isLoaction){
                Toast.makeText(mContext,"定位开启正常", Toast.LENGTH_SHORT).show();
            }else {
                openLocationSettings();
            }
        });
        linXuanfuchuang.setOnClickListener(view -> {
            if (isFloatPermission){
                Toast.makeText(mContext,"悬浮窗开启正常", Toast.LENGTH_SHORT).show();
            }else {
                // The package: URI opens the overlay-permission screen for this app only. The new
                // state is read again in onResume.
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            }
        });
        linJiedan.setOnClickListener(view -> {
            if (isAudio){
                Toast.makeText(mContext,"接单开启正常", Toast.LENGTH_SHORT).show();
            }
        });
        linYingliang.setOnClickListener(view -> {
            if (isVolume){
                Toast.makeText(mContext,"手机音量开启正常", Toast.LENGTH_SHORT).show();
            }else {
                // Asks for confirmation before changing the volume. The change itself happens in
                // the dialog's positive button.
                showYinliangPop("是否要开启手机音量");
            }
        });
        btnDetection.setOnClickListener(v -> {
            LoadingDialog dialog = new LoadingDialog(this, "正在检测", false);
            dialog.show();
            // Runs for 3000 ms with ticks every 1000 ms, and onTick does nothing, so the timer
            // only adds a delay. onFinish runs the checks, then closes the loading dialog and
            // shows the completion toast.
            CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    audioGrabException();
                    dialog.dismiss();
                    Toast.makeText(DetectionActivity.this, "检测完成", Toast.LENGTH_SHORT).show();
                }

            };
            countDownTimer.start();
        });

    }

    private void showYinliangPop(String content) {
        new CommonDialog.Builder(this)
                .setTitle("提示")
                .setContent(content)
                .setNegativeButton("取消", IDialog::dismiss)
                .setPositiveButton("确定", dialog1 -> {
                    // Re-runs the checks right after raising the volume, so the volume row and the
                    // overall image update without waiting for onResume.
                    TaxiUtil.get().setStreamVolume(DetectionActivity.this);
                    Toast.makeText(mContext,"音量已开启", Toast.LENGTH_SHORT).show();
                    audioGrabException();
                    dialog1.dismiss();
                }).show();
    }

    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Falls back to the general settings screen when nothing resolves the location settings
        // action. Otherwise startActivity would throw ActivityNotFoundException.
        if (canHandleIntent(intent)) {
            startActivity(intent);
        } else {

            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private boolean canHandleIntent(Intent intent) {
        return intent.resolveActivity(getPackageManager()) != null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checks again on every resume, so changes made in settings screens show when the user
        // returns.
        audioGrabException();
    }

    /**
     * The overall image ends as fail if any check fails and as normal only if all four pass. Each
     * failing check sets fail. Each passing check sets normal only when all four flags are true,
     * which may include flags left from the previous run. For example, if the flags were all true
     * before and volume now fails, the location and overlay steps set normal, then the volume step
     * sets fail, and the last step cannot set normal again because isVolume is now false.
     */
    final void audioGrabException(){
        boolean locationEnabled = isLocationEnabled(this);
        int checkFloatPermissionIsWarn = TaxiUtil.get().checkFloatPermissionIsWarn(this);
        int checkTheVolumeIsTooLow = TaxiUtil.get().checkTheVolumeIsTooLow(this);
        boolean autoGrab = UserInfoStore.INSTANCE.getAutoGrab();
        if (!locationEnabled) {
            isLoaction = false;
            imgDingwei.setImageResource(R.drawable.exception_warn);
            detectionImg.setImageResource(R.mipmap.detection_fail);
        } else {
            isLoaction = true;
            imgDingwei.setImageResource(R.drawable.exception_normal);
            if (isLoaction&&isFloatPermission&&isVolume&&isAudio){
                detectionImg.setImageResource(R.mipmap.detection_normal);
            }
        }
        // A result of 1 from TaxiUtil counts as a warning; any other value counts as passing.
        if(checkFloatPermissionIsWarn == 1){
            isFloatPermission = false;
            imgChangliang.setImageResource(R.drawable.exception_warn);
            detectionImg.setImageResource(R.mipmap.detection_fail);
        }else {
            isFloatPermission = true;
            imgChangliang.setImageResource(R.drawable.exception_normal);
            if (isLoaction&&isFloatPermission&&isVolume&&isAudio){
                detectionImg.setImageResource(R.mipmap.detection_normal);
            }
        }
        if(checkTheVolumeIsTooLow == 1){
            isVolume = false;
            imgYuyin.setImageResource(R.drawable.exception_warn);
            detectionImg.setImageResource(R.mipmap.detection_fail);
        }else {
            isVolume = true;
            imgYuyin.setImageResource(R.drawable.exception_normal);
            if (isLoaction&&isFloatPermission&&isVolume&&isAudio){
                detectionImg.setImageResource(R.mipmap.detection_normal);
            }
        }
        // This condition comes from the stored auto-grab setting, not from a device check.
        if (!autoGrab) {
            isAudio = false;
            imgJiedan.setImageResource(R.drawable.exception_warn);
            detectionImg.setImageResource(R.mipmap.detection_fail);
        } else {
            isAudio = true;
            imgJiedan.setImageResource(R.drawable.exception_normal);
            if (isLoaction&&isFloatPermission&&isVolume&&isAudio){
                detectionImg.setImageResource(R.mipmap.detection_normal);
            }
        }
    }

    private boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // From API 28, LocationManager.isLocationEnabled answers directly. Older versions read the
        // secure LOCATION_MODE setting.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return lm.isLocationEnabled();
        } else {
            // This is Deprecated in API 28
            int mode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                // If the setting is missing, mode stays LOCATION_MODE_OFF, so the method returns
                // false.
                mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return (mode != Settings.Secure.LOCATION_MODE_OFF);
        }
    }

}
