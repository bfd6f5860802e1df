/*
 * Keeps a fixed reference to the view given at construction, which subclasses read through myView.
 */
package com.quavotia.lib_common.app.base;

/**
 * Base of the presenters: holds the view it was created for.
 *
 * @param <V> the contract's View
 */
public abstract class BasePresenter<V extends IView> implements IPresenter {
    private final V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    /**
     * The view this presenter reports to.
     */
    protected V myView() {
        return mView;
    }
}
