/*
 * Base screen that fixes the setup order for subclasses and supplies shared helpers. onCreate
 * registers the activity with ActivityUtils, applies the chosen enter animation, keeps the screen
 * on, sets the layout, styles the system bars and records display metrics. It then calls
 * super.onCreate, binds views with ButterKnife and runs initPresenter, initViews and initData in
 * that order. The activity is its own toast target and owns one loading dialog for its lifetime.
 * onActivityResult either handles the return from the permission settings screen or hands the
 * result to the single callback registered through startActivityForResult with a random request
 * code.
 */
package com.quavotia.lib_common.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.quavotia.common.util.UtilsBridge;
import com.quavotia.common.utils.ActivityUtils;
import com.quavotia.lib_common.R;
import com.quavotia.lib_common.app.utils.IShowToast;
import com.quavotia.lib_common.app.utils.LogUtils;
import com.quavotia.lib_common.app.utils.MyToast;
import com.quavotia.lib_common.wigets.LoadingDialog;
import com.quavotia.lib_common.wigets.MultiClickListener;
import com.quavotia.lib_permission.PermissionManager;
import com.quavotia.lib_permission.dialog.AppSettingDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class BaseActivity<T extends IPresenter> extends RxFragmentActivity implements IView, IShowToast {
    protected ImmersionBar immersionBar;
    //权限提示弹框
    private AppSettingDialog permissionDialog;
    /**
     * Permissions rechecked on return from the settings screen; while this list is empty, that
     * return always restarts the activity.
     */
    List<String> mPerms = new ArrayList<>();

    /**
     * 过渡动画类型枚举
     */
    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    /**
     * 屏幕分辨率初始化
     */
    protected int mWidth;
    protected int mHeight;
    protected float mDensity;
    protected int mDensityDpi;
    protected float mRatio;

    public Activity mContext;
    protected T mPresenter;

    /**
     * At most one callback is pending at a time, and it is cleared once its result is delivered.
     */
    private OnActivityCallback mActivityCallback;
    private int mActivityRequestCode;



    private MyToast mToast;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 333 marks the return from the permission settings screen: if any requested
        // permission is still permanently denied, the dialog is shown again, otherwise this
        // activity is restarted.
        if (requestCode == AppSettingDialog.SETTINGS_REQ_CODE) {
            if( mPerms.size() > 0 && PermissionManager.somePermissionPermanentlyDenied(this, mPerms)){
                showPermissionDialog();
            }else {
                // Starts a new instance of this same class and finishes this one, so the whole
                // onCreate sequence runs again.
                readyGoThenKill(this.getClass());
            }
        } else if (mActivityCallback != null && mActivityRequestCode == requestCode) {
            // Only the random code from startActivityForResult reaches the callback; clearing it
            // afterwards lets the next request register its own.
            mActivityCallback.onActivityResult(resultCode, data);
            mActivityCallback = null;
        }
    }

    private void showPermissionDialog() {
        // Built once, on first need, and reused; its listener calls killAllActivity on the shared
        // ActivityUtils instance.
        if (permissionDialog == null) {
            permissionDialog = new AppSettingDialog.Builder(this)
                    .setListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityUtils.getInstance().killAllActivity();
                            LogUtils.i2("onPermissionDenied >>> hasDeniedForever");
                        }
                    }).build();
        }
        permissionDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        mContext = this;
        // Created before the subclass hooks run, so initViews and initData can already call
        // showLoading.
        mLoadingDialog = new LoadingDialog(this, "", true);
        // Paired with killActivity in onDestroy.
        ActivityUtils.getInstance().addActivity(this);
        // Subclasses choose whether and how to animate; each mode maps to one enter animation
        // pair.
        if (toggleOverridePendingTransition()) {
            switch (getOverridePendingTransitionMode()) {
                case LEFT:
                    overridePendingTransition(R.anim.lib_common_push_left_in, R.anim.lib_common_push_right_out);
                    break;
                case RIGHT:
                    overridePendingTransition(R.anim.lib_common_push_right_in, R.anim.lib_common_push_left_out);
                    break;
                case TOP:
                    overridePendingTransition(R.anim.lib_common_push_top_in, R.anim.lib_common_push_top_out);
                    break;
                case BOTTOM:
                    overridePendingTransition(R.anim.lib_common_push_bottom_in, R.anim.lib_common_push_bottom_out);
                    break;
                case SCALE:
                    overridePendingTransition(R.anim.lib_common_scale_in, R.anim.lib_common_scale_out);
                    break;
                case FADE:
                    overridePendingTransition(R.anim.lib_common_activity_up, R.anim.lib_common_fade_out);
                    break;
            }
        }

        /**
         * 防止锁屏
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be set before the bar styling, because updateStatusBar adds a top margin
        // to the first child of the content view, which exists only after setContentView.
        setContentView(getLayoutResId());
        // A splash screen gets transparent bars with dark status bar text through ImmersionBar;
        // every other screen gets bars in the common_white color through updateStatusBar.
        if (isSplashActivity()) {
            ImmersionBar.with(this)
                    .transparentBar()
                    .statusBarDarkFont(true).init();
        } else {
            updateStatusBar();
        }
        DisplayMetrics dm = new DisplayMetrics();

        // 初始化
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        // Scale against a 750 by 1340 reference, taking the smaller ratio: a 1080 by 2340 screen
        // gives min(1.44, 1.746) = 1.44.
        mRatio = Math.min((float) mWidth / 750, (float) mHeight / 1340);

        // super.onCreate runs only after the layout and window setup above, and ButterKnife.bind
        // must follow setContentView because it finds views in the inflated layout.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The presenter is created before initViews and initData, so both can use mPresenter.
        initPresenter();
        initViews(savedInstanceState);
        initData();
    }

    protected boolean isSplashActivity() {
        return false;
    }

    private void updateStatusBar() {
        updateStatusBar(R.color.common_white);
    }

    /**
     * The argument is a color resource id, resolved with ContextCompat.getColor and used as the
     * background of both the status bar and the navigation bar.
     */
    public void updateStatusBar(int fontColor) {
        UtilsBridge.setStatusBarColor(this, ContextCompat.getColor(this, fontColor), false);
        UtilsBridge.setNavBarColor(this, ContextCompat.getColor(this, fontColor));
        UtilsBridge.setStatusBarLightMode(this, true);
        UtilsBridge.setNavBarLightMode(this,false);
        ViewGroup contentView = getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        // 添加 MarginTop 为通知栏的高度
        UtilsBridge.addMarginTopEqualStatusBarHeight(contentView.getChildAt(0));
    }

    /**
     * 初始化 Presenter
     */
    protected void initPresenter() {
    }

    /**
     * Set in onCreate and cleared in onDestroy; showLoading and hideLoading check for null, so
     * calls after destroy do nothing.
     */
    private volatile LoadingDialog mLoadingDialog;

    @Override
    public void showLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        if (permissionDialog != null) {
            permissionDialog = null;
        }
        // Dismissed while the reference still exists, then cleared so that later show requests are
        // ignored.
        hideLoading();
        mLoadingDialog = null;
        // Removes the entry added to ActivityUtils in onCreate.
        ActivityUtils.getInstance().killActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        // getCurrentFocus may be null, in which case hideKeyboard returns without touching the
        // keyboard.
        hideKeyboard(getCurrentFocus());
        // overridePendingTransition is called right after finish so that it applies to this exit;
        // LEFT and RIGHT swap their enter pairs, while TOP, BOTTOM and SCALE reuse the same pair
        // as on enter.
        if (toggleOverridePendingTransition()) {
            switch (getOverridePendingTransitionMode()) {
                case LEFT:
                    overridePendingTransition(R.anim.lib_common_push_right_in, R.anim.lib_common_push_left_out);
                    break;
                case RIGHT:
                    overridePendingTransition(R.anim.lib_common_push_left_in, R.anim.lib_common_push_right_out);
                    break;
                case TOP:
                    overridePendingTransition(R.anim.lib_common_push_top_in, R.anim.lib_common_push_top_out);
                    break;
                case BOTTOM:
                    overridePendingTransition(R.anim.lib_common_push_bottom_in, R.anim.lib_common_push_bottom_out);
                    break;
                case SCALE:
                    overridePendingTransition(R.anim.lib_common_scale_in, R.anim.lib_common_scale_out);
                    break;
            }
        }
    }

    /**
     * @see :Activity对转场动画的支持
     */
    protected abstract TransitionMode getOverridePendingTransitionMode();

    /**
     * @see :Activity动画初始化
     */
    protected abstract boolean toggleOverridePendingTransition();

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToCustomLifecycle() {
        // Delegates to RxLifecycle's bindToLifecycle, which ends a stream at the lifecycle event
        // opposite to the one in which it was subscribed.
        return bindToLifecycle();
    }

    /**
     * 如需修改或者隐藏可重写此方法
     */
    protected int getCommonBackIcon() {
        return R.drawable.common_ic_return;
    }

    /**
     * 初始化标题
     */
    protected void initTitle() {
        ((TextView) findViewById(R.id.tv_common_title)).setText(getCommonTitleStr());
        ((ImageView) findViewById(R.id.iv_common_return)).setImageDrawable(getDrawable(getCommonBackIcon()));
        // onCreate does not call initTitle, and initTitle ignores needShowTitle, so the layout
        // must contain tv_common_title and iv_common_return; the return icon is hidden unless
        // needShowReturn is overridden to return true.
        if (needShowReturn()) {
            findViewById(R.id.iv_common_return).setOnClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    onBackPressed();
                }
            });
        } else {
            findViewById(R.id.iv_common_return).setVisibility(View.GONE);
        }
    }

    protected boolean needShowTitle() {
        return false;
    }

    protected boolean needShowReturn() {
        return false;
    }

    protected String getCommonTitleStr() {
        return "";
    }

    /**
     * 获取右侧文字布局
     *
     * @return TextView
     */
    protected TextView getTitleRightText() {
        // Both right-side getters return null unless needShowTitle is overridden to return true,
        // so callers must check for null.
        if (needShowTitle())
            return findViewById(R.id.tv_right_text);
        else
            return null;
    }

    /**
     * 获取右侧图片布局
     *
     * @return ImageView
     */
    protected ImageView getTitleRightIcon() {
        if (needShowTitle())
            return findViewById(R.id.iv_right_icon);
        else
            return null;
    }

    /**
     * 重新设置标题
     *
     * @param titleStr 标题文字
     */
    protected void setTitleStr(String titleStr) {
        // With the default needShowTitle of false, this call changes nothing.
        if (needShowTitle())
            ((TextView) findViewById(R.id.tv_common_title)).setText(titleStr);
    }

    /**
     * 初始化视图
     *
     * @param savedInstanceState 保存的状态
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 获取布局文件ID
     *
     * @return 布局文件ID
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 是否需要加载状态栏
     *
     * @return boolean
     */
    protected boolean needStatusBar() {
        return true;
    }

    /**
     * 普通跳转
     *
     * @param clazz Activity 类
     */
    protected void readyGo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * 附带Bundle的数据跳转
     *
     * @param clazz  Activity 类
     * @param bundle 传递Bundle数据
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle is allowed and simply adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转并关闭当前页面
     *
     * @param clazz
     */
    protected void readyGoThenKill(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        // The new screen is started before this one finishes, and finish then applies the exit
        // animation when toggleOverridePendingTransition allows it.
        finish();
    }

    /**
     * 带有Bundle的跳转，并关闭当前页面
     *
     * @param clazz
     * @param bundle
     */
    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }


    /**
     * 带有返回值的Activity跳转
     *
     * @param clazz
     * @param requestCode
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 带有返回值和Bundle的Activity跳转
     *
     * @param clazz
     * @param requestCode
     * @param bundle
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public IShowToast getToast() {
        // The activity is its own IShowToast, so getToast leads to the showMsg methods below.
        return this;
    }

    @Override
    public Activity selfActivity() {
        return this;
    }

    @Override
    public void showMsg(int id) {
        showMsg(getString(id));
    }

    @Override
    public synchronized void showMsg(CharSequence msg) {
        // Delegates with duration 0.
        this.showMsg(msg, 0);
    }

    @Override
    public void showMsg(int id, int duration) {
        showMsg(getString(id), duration);
    }

    @Override
    public synchronized void showMsg(CharSequence msg, int duration) {
        // One MyToast is created on first use and then reused: later calls overwrite its message
        // and duration and post the same runnable to the UI thread again.
        if (mToast == null) {
            mToast = new MyToast(this, msg, duration);
        } else {
            mToast.msgStr = msg;
            mToast.duration = duration;
        }
        runOnUiThread(mToast);
    }

    public void startActivityForResult(Intent intent, OnActivityCallback activityCallback) {
        startActivityForResult(intent, null, activityCallback);
    }

    public void startActivityForResult(Intent intent, Bundle options, OnActivityCallback activityCallback) {
        // While a callback is pending, a second call is ignored completely and its intent is not
        // started.
        if (mActivityCallback == null) {
            mActivityCallback = activityCallback;

            // 随机生成请求码，范围在 0 - 2 的 16次方之间
            mActivityRequestCode = new Random().nextInt((int) Math.pow(2, 16));
            // options may be null, which is what the two-argument overload passes.
            startActivityForResult(intent, mActivityRequestCode, options);
        }
    }

    /**
     * Activity 回调
     */
    public interface OnActivityCallback {

        /**
         * 结果回调
         *
         * @param resultCode 结果码
         * @param data       数据
         */
        void onActivityResult(int resultCode, Intent data);
    }


    /**
     * 显示输入法
     *
     * @param view 接受输入法信息的焦点
     */
    void showKeyboard(View view) {
        // A null view or a missing InputMethodManager makes this call do nothing.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        //调用系统输入法
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏输入法
     *
     * @param view 接受输入法信息的焦点
     */
    void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // HIDE_NOT_ALWAYS does not hide a keyboard that was opened with SHOW_FORCED, which is how
        // showKeyboard opens it.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
