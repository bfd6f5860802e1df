/*
 * Declares what a presenter may ask of its screen: show or hide loading, bind a stream to the
 * screen's lifecycle, and get the activity.
 */
package com.quavotia.lib_common.app.base;

import android.app.Activity;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * The screen side of an MVP pair: the loading indicator, the screen's activity and its lifecycle,
 * which network streams are bound to.
 */
public interface IView {

    void showLoading();

    void hideLoading();

    /**
     * Ends a stream when the screen goes away.
     */
    <T> LifecycleTransformer<T> bindToCustomLifecycle();

    /**
     * May return null when the screen is not attached to an activity.
     */
    Activity selfActivity();
}
