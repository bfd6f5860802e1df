/*
 * Starts the app by filling in the name and version, then initData either continues at once when
 * the agreement flag is stored or shows the agreement panel. Accepting stores the flag and
 * continues. goOn opens the main screen or the login action depending on the login state, then
 * finishes this screen so back never returns to it.
 */
package com.quavotia.taxidriver.mvp.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.quavotia.common.common.core.ActivityHelper;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.common.model.store.UserInfoStoreKt;
import com.quavotia.lib_common.BuildConfig;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.databinding.ActivitySplashBinding;

/**
 * The launcher: shows the app name and version, asks once for the privacy agreement, then opens
 * the main screen when a driver is logged in, else the login screen.
 */
public class SplashActivity extends BaseActivity<IPresenter> {
    /**
     * The main screen is started by class name, so renaming or moving that class breaks the launch
     * without any compile error.
     */
    private static final String MAIN_ACTIVITY = "com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity";

    private ActivitySplashBinding binding;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isSplashActivity() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Binds the root of the content frame. initData reads binding, so it relies on initViews
        // having run first.
        ViewGroup content = getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        binding = ActivitySplashBinding.bind(content.getChildAt(0));
        binding.tvSplashName.setText(R.string.app_name);
        // The version shown comes from lib_common's BuildConfig, not from this module's.
        binding.tvSplashVersion.setText(getString(R.string.splash_version, BuildConfig.VERSION_NAME));
        binding.btnAccept.setOnClickListener(v -> {
            // Stored before goOn so the next launch skips the panel.
            UserInfoStore.INSTANCE.setAgreement(true);
            goOn();
        });
        // Without the agreement the app cannot be used: refusing closes it.
        binding.tvRefuse.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        if (UserInfoStore.INSTANCE.getAgreement()) {
            goOn();
        } else {
            // The dimmed background and the agreement panel stay hidden until the agreement is
            // known to be missing.
            binding.vBackground.setVisibility(View.VISIBLE);
            binding.clAgreement.setVisibility(View.VISIBLE);
        }
    }

    private void goOn() {
        // Login state is checked only at this point, after the agreement.
        if (UserInfoStoreKt.isLogin()) {
            startActivity(new Intent().setClassName(this, MAIN_ACTIVITY));
        } else {
            // Login opens through an intent action from BuildConfig via ActivityHelper, with no
            // extras.
            ActivityHelper.INSTANCE.start(BuildConfig.INTENT_ACTION_LOGIN, null);
        }
        // Runs on both paths, so the splash is removed from the back stack.
        finish();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
