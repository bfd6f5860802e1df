/*
 * Screen titled 查看大图 that uses the shared title bar. ButterKnife fills the two annotated fields
 * through ViewBigPictureActivity_ViewBinding and sends clicks on them to onClick. initViews then
 * sets the title text, so the binding must already have run when it is called.
 */
package com.quavotia.taxidriver.mvp.information;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.mvp.order.presenter.InformationPresenter;
import com.xining.taxidriver.R;

public class ViewBigPictureActivity extends BaseActivity<InformationPresenter> {

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    /**
     * Fields are package-private so that the generated binding class can assign them directly.
     */
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("查看大图");
    }

    @Override
    protected int getLayoutResId() {
        return com.quavotia.taxidriver.R.layout.activity_view_big_picture;
    }

    /**
     * The binding class wires both ids to this method through a debouncing listener.
     */
    @OnClick({R.id.iv_basetitle_left, R.id.tv_basetitle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_basetitle_left:
                break;
            case R.id.tv_basetitle:
                break;
        }
    }

    @Override
    protected void initData() {
    }
}
