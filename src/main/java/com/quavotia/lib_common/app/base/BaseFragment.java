/*
 * Supplies the view side of MVP for fragments: layout inflation, a loading dialog that lives as
 * long as the view, and an RxLifecycle hook for presenters. Subclasses give the layout id, fill in
 * initViews and initData, and may create mPresenter in initPresenter. onViewCreated sets up the
 * presenter before the views and data. onDestroyView releases the dialog, so loading calls made
 * outside the view's life do nothing.
 */
package com.quavotia.lib_common.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavotia.lib_common.wigets.LoadingDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * The MVP base fragment: inflates getLayoutResId, then runs initPresenter, initViews and initData
 * once the view exists, so all three may use requireView().
 */
public abstract class BaseFragment<T extends IPresenter> extends RxFragment implements IView {

    /**
     * Null until a subclass assigns it in initPresenter.
     */
    protected T mPresenter;

    private LoadingDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super goes first because RxFragment records the view-created event there, so streams
        // bound in the init methods end when the view is destroyed.
        super.onViewCreated(view, savedInstanceState);
        mLoadingDialog = new LoadingDialog(requireActivity(), "", true);
        // The presenter is set up first so that initViews and initData can call it.
        initPresenter();
        initViews(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing is dismissed with the view so it does not outlive the screen.
        hideLoading();
        // Nulling the field turns any later showLoading into a no-op.
        mLoadingDialog = null;
        super.onDestroyView();
    }

    /**
     * 初始化 Presenter
     */
    protected void initPresenter() {
    }

    /**
     * 获取布局文件ID
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化视图
     *
     * @param rootView           the inflated layout
     * @param savedInstanceState 保存的状态
     */
    protected abstract void initViews(View rootView, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public void showLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // The isShowing check avoids dismissing a dialog that is not on screen.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public <R> LifecycleTransformer<R> bindToCustomLifecycle() {
        // bindToLifecycle ends the stream at the event opposite the latest one; for example, a
        // stream bound after the view is created ends at onDestroyView.
        return bindToLifecycle();
    }

    @Override
    public Activity selfActivity() {
        // getActivity returns null once the fragment is detached.
        return getActivity();
    }
}
