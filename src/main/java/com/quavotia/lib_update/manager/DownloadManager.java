/*
 * Collects the new version's details through chained setters, and then download decides what to
 * do. With no url it can at most show a toast. Otherwise it shows an AlertDialog whose confirm
 * button hands the apk to the system download service. The UpdateConfiguration decides whether the
 * prompt can be dismissed and whether the download shows a notification. The setters must run
 * before download, because the dialog and the request read the fields when they are built.
 */
package com.quavotia.lib_update.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.quavotia.lib_update.config.UpdateConfiguration;

/**
 * Offers a new app version in a dialog and downloads its apk through the system download
 * service; a forced upgrade cannot be dismissed.
 */
public class DownloadManager {
    private final Activity activity;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    /**
     * Starts as a fresh configuration with every flag off, so without setConfiguration the update
     * is optional and downloads without a notification.
     */
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode;
    private String apkVersionName;
    private String apkDescription;

    private DownloadManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new manager on every call, so no instance is shared.
     */
    public static DownloadManager getInstance(Activity activity) {
        return new DownloadManager(activity);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /** Shows the update dialog; without an apk url there is nothing newer to offer. */
    public void download() {
        // A null url and an empty url both mean there is no update; the toast appears only when
        // showNewerToast was set.
        if (apkUrl == null || apkUrl.isEmpty()) {
            if (showNewerToast) {
                Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setIcon(smallIcon)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!configuration.isForcedUpgrade())
                .setPositiveButton("立即更新", (dialog, which) -> enqueue());
        // A forced upgrade has no cancel button and cannot be cancelled with the back key, so the
        // dialog's only exit is its update button.
        if (!configuration.isForcedUpgrade()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void enqueue() {
        // The file goes to this app's Downloads folder on external storage under apkName; with
        // showNotification off, the download runs hidden.
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(apkUrl))
                .setTitle(apkName)
                .setDescription(apkVersionName)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, apkName)
                .setNotificationVisibility(configuration.isShowNotification()
                        ? android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : android.app.DownloadManager.Request.VISIBILITY_HIDDEN);
        ((android.app.DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
