/*
 * Shows a non-cancelable alert with two buttons. The Builder only collects the activity and the
 * optional cancel listener and hands them to the private constructor. Each call to show builds a
 * fresh AlertDialog.
 */
package com.quavotia.lib_permission.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells the user a permission the app needs is off and offers the app's system settings screen.
 * The settings screen is opened with startActivityForResult and SETTINGS_REQ_CODE, so the
 * activity learns in onActivityResult when the user comes back; the cancel button calls the
 * listener given to the Builder.
 */
public class AppSettingDialog {
    /**
     * onActivityResult compares its requestCode with this value to tell that the user has come
     * back from the settings screen, so it must differ from the activity's other request codes.
     */
    public static final int SETTINGS_REQ_CODE = 333;

    private final Activity mActivity;
    /**
     * May be null, in which case the cancel button only closes the dialog.
     */
    private final DialogInterface.OnClickListener mListener;

    private AppSettingDialog(Activity activity, DialogInterface.OnClickListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void show() {
        // The alert is not cancelable, so only a button ends it; AlertDialog closes itself after
        // either button.
        new AlertDialog.Builder(mActivity)
                .setTitle("权限申请")
                .setMessage("应用缺少必要的权限，请在设置中开启后再使用")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The details settings screen needs a package: URI naming this app to open
                        // on the app's own page.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mActivity.getPackageName(), null));
                        mActivity.startActivityForResult(intent, SETTINGS_REQ_CODE);
                    }
                })
                .setNegativeButton("取消", mListener)
                .show();
    }

    public static class Builder {
        private final Activity mActivity;
        private DialogInterface.OnClickListener mListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        /**
         * @param listener called when the user declines to open the settings
         */
        public Builder setListener(DialogInterface.OnClickListener listener) {
            mListener = listener;
            return this;
        }

        public AppSettingDialog build() {
            return new AppSettingDialog(mActivity, mListener);
        }
    }
}
