/*
 * Adjusts an activity's system bars through Window flags and the decor view's system UI visibility
 * bits. setStatusBarColor and addMarginTopEqualStatusBarHeight both use getStatusBarHeight, so the
 * painted bar and the content offset stay the same height. The two light-mode setters each flip
 * one bit through setSystemUiFlag and do nothing below their API level.
 */
package com.quavotia.common.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Status and navigation bar helpers over the Window and View APIs. setStatusBarColor lets the
 * content run under a transparent status bar and paints a bar-high view in its place, so the
 * screen's own layout needs addMarginTopEqualStatusBarHeight to start below it.
 */
public final class UtilsBridge {
    /**
     * Tag that the painted bar view carries, so a repeat call finds that view and recolors it
     * instead of adding a second one.
     */
    private static final String TAG_STATUS_BAR = "TAG_STATUS_BAR";
    /**
     * View tag key that marks a view whose top margin already has the status bar height added.
     */
    private static final int KEY_OFFSET = -123;

    private UtilsBridge() {
    }

    /**
     * @param isDecor true to put the colored bar view on the decor view, false to put it on the
     *                content view (android.R.id.content)
     */
    public static void setStatusBarColor(Activity activity, int color, boolean isDecor) {
        Window window = activity.getWindow();
        // The window honors setStatusBarColor only while it draws the system bar backgrounds and
        // FLAG_TRANSLUCENT_STATUS is off.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lays the content out under the status bar, and LAYOUT_STABLE keeps the
        // insets steady when bars hide. The existing bits are kept by OR-ing them in.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 0 is a fully transparent color, so only the added view shows the requested color.
        window.setStatusBarColor(0);

        // The tagged view is looked up only in the chosen parent, so changing isDecor between
        // calls finds no view there and adds a second one.
        ViewGroup parent = isDecor ? (ViewGroup) decor : (ViewGroup) decor.findViewById(Window.ID_ANDROID_CONTENT);
        View bar = parent.findViewWithTag(TAG_STATUS_BAR);
        if (bar == null) {
            bar = new View(activity);
            bar.setTag(TAG_STATUS_BAR);
            // The view fills the width, is one status bar high, and is pinned to the top of the
            // parent by Gravity.TOP.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            params.gravity = Gravity.TOP;
            parent.addView(bar, params);
        }
        // This runs on every call, so a recolor reuses the existing view.
        bar.setBackgroundColor(color);
    }

    public static void setNavBarColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    /**
     * @param isLightMode true for dark status bar icons on a light bar (API 23+)
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setSystemUiFlag(activity.getWindow().getDecorView(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, isLightMode);
        }
    }

    /**
     * @param isLightMode true for dark navigation bar buttons on a light bar (API 26+)
     */
    public static void setNavBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setSystemUiFlag(activity.getWindow().getDecorView(), View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, isLightMode);
        }
    }

    /**
     * Adds the status bar height to the view's top margin, once per view.
     */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        // The tag makes repeat calls do nothing. For example, a 24px bar added to a 10px margin
        // gives 34px once, not 58px after two calls.
        if (Boolean.TRUE.equals(view.getTag(KEY_OFFSET))) {
            return;
        }
        // The view must already have layout params, and they must be MarginLayoutParams, or this
        // cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += getStatusBarHeight();
        view.setLayoutParams(params);
        view.setTag(KEY_OFFSET, true);
    }

    private static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Reads the framework's status_bar_height dimension and converts it to pixels at the
        // system resources' density.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(id);
    }

    private static void setSystemUiFlag(View decor, int flag, boolean on) {
        int visibility = decor.getSystemUiVisibility();
        // Sets or clears only this one bit and leaves the other visibility flags as they were.
        decor.setSystemUiVisibility(on ? visibility | flag : visibility & ~flag);
    }
}
