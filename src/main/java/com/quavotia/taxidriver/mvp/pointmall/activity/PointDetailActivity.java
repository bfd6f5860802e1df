/*
 * Shows a month-filtered, paged list of point history records together with that month's gained
 * and spent point totals. initData sets the title and calls initRecyclerView, which sets dateStr
 * to the current year-month, starts the first load and wires the adapter, month picker,
 * pull-to-refresh and back button. Each onLoadData call sends two presenter requests keyed by
 * dateStr: one for a history page and one for the totals. The presenter answers through
 * historyPoints, which appends to the dataList shared with the adapter, and historyRanking. mIndex
 * and dataList are shared state, so every reset to page 1 clears the list before reloading.
 */
package com.quavotia.taxidriver.mvp.pointmall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.mvp.pointmall.adapter.PointHistoryAdapter;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointHistoryBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointRankingBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProductSkuBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ProjectBuyBean;
import com.quavotia.taxidriver.mvp.pointmall.bean.ShopProductDetailBean;
import com.quavotia.taxidriver.mvp.pointmall.contract.PointMallDetailContract;
import com.quavotia.taxidriver.mvp.pointmall.presenter.PointMallDetailPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xining.taxidriver.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分明细
 */
public class PointDetailActivity extends BaseActivity<PointMallDetailPresenter> implements PointMallDetailContract.View {
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.cl_emptyview)
    ConstraintLayout clEmptyview;
    @BindView(com.quavotia.taxidriver.R.id.select_year)
    TextView selectYear;
    @BindView(com.quavotia.taxidriver.R.id.rv_point_detail)
    RecyclerView rvPointDetail;
    @BindView(com.quavotia.taxidriver.R.id.srl_point_detail)
    SmartRefreshLayout srlPointDetail;
    @BindView(com.quavotia.taxidriver.R.id.point_huoqu)
    TextView pointHuoqu;
    @BindView(com.quavotia.taxidriver.R.id.point_zhichu)
    TextView pointZhichu;
    /**
     * Backing list owned by this activity and handed to the adapter; historyPoints appends each
     * page, while refresh and month changes clear it.
     */
    List<PointHistoryBean.ResultDTO> dataList = new ArrayList<>();
    PointHistoryAdapter pointHistoryAdapter;
    private TimePickerView pvMonth;
    //时间选择条件
    private String dateStr;
    /**
     * One-based page number sent as pageNum; load-more increments it, refresh and picking a month
     * reset it to 1.
     */
    protected int mIndex = 1;
    private int pageSize = 10;

    @Override
    protected void initData() {
        tvBasetitle.setText("积分明细");
        initRecyclerView();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    private void initRecyclerView() {
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        // Calendar.MONTH is zero-based, hence the +1; "%02d" pads it, e.g. month index 2 gives
        // curMonth 3 and the suffix "-03", matching the picker's yyyy-MM format.
        dateStr = curYear + "-" + String.format("%02d", curMonth);
        selectYear.setText(dateStr);
        onLoadData(mIndex, pageSize);
        pointHistoryAdapter = new PointHistoryAdapter(this, dataList);
        rvPointDetail.setLayoutManager(new LinearLayoutManager(this));
        rvPointDetail.setAdapter(pointHistoryAdapter);
        //时间选择器
        pvMonth = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            // Same yyyy-MM shape as the initial dateStr, so the server always receives one format.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            dateStr = format.format(date);
            selectYear.setText(dateStr);
            // Picking a month restarts paging: page 1, empty list, then reload, so old-month rows
            // are not mixed with the new ones.
            mIndex = 1;
            dataList.clear();
            pointHistoryAdapter.notifyDataSetChanged();
            onLoadData(mIndex, pageSize);
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(calendar)
                .isDialog(false)//是否显示为对话框样式
                .setOutSideColor(0)
                .setOutSideCancelable(true)
                .build();

        selectYear.setOnClickListener(v -> pvMonth.show());

        srlPointDetail.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same reset as a month change: the list is cleared before page 1 is requested so
                // results replace rather than append.
                mIndex = 1;
                dataList.clear();
                pointHistoryAdapter.notifyDataSetChanged();
                onLoadData(mIndex, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mIndex++;
                onLoadData(mIndex, pageSize);
            }
        });
        ivBasetitleLeft.setOnClickListener(v -> finish());

    }

    /**
     * Parameters shadow the fields of the same name. Every call, including load-more, also
     * re-requests the month totals through the second map.
     */
    private void onLoadData(int mIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mIndex);
        params.put("pageSize", pageSize);
        params.put("phone", UserInfoStore.INSTANCE.getPhone());
        params.put("memberType", "1");
        params.put("serverNo", UserInfoStore.INSTANCE.getServiceCardNo());
        params.put("dateStr", dateStr);
        mPresenter.getHistoryPoints(params);

        Map<String, Object> params2 = new HashMap<>();
        params2.put("memberType", "1");
        params2.put("phone", UserInfoStore.INSTANCE.getPhone());
        params2.put("dateStr", dateStr);
        mPresenter.getHistoryRanking(params2);

    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new PointMallDetailPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return com.quavotia.taxidriver.R.layout.activity_point_detail;
    }

    @Override
    public void pointMallDetail(ShopProductDetailBean shopProductDetailBean) {

    }

    @Override
    public void historyPoints(PointHistoryBean pointHistoryBean) {
        // Both animations are stopped whichever one triggered the load, and also when the response
        // is null.
        srlPointDetail.finishRefresh();
        srlPointDetail.finishLoadMore();
        if (pointHistoryBean != null) {
            if (pointHistoryBean.getResult() != null && pointHistoryBean.getResult().size() > 0) {
                clEmptyview.setVisibility(View.GONE);
                srlPointDetail.setVisibility(View.VISIBLE);
                dataList.addAll(pointHistoryBean.getResult());
                pointHistoryAdapter.notifyDataSetChanged();
            } else {
                // An empty page only shows the empty view on page 1; e.g. an empty page 3 leaves
                // the rows already loaded on screen.
                if (mIndex == 1) {
                    clEmptyview.setVisibility(View.VISIBLE);
                    srlPointDetail.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void historyRanking(PointRankingBean pointRankingBean) {
        // The + "" concatenation turns each total into a String before display.
        pointHuoqu.setText(pointRankingBean.getIncrementPoints() + "");
        pointZhichu.setText(pointRankingBean.getDecrementPoints() + "");
    }


    @Override
    public void pointMallProductSku(List<ProductSkuBean> productSkuBeans) {

    }

    @Override
    public void submitProductDetail(ProjectBuyBean projectBuyBean) {

    }


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
