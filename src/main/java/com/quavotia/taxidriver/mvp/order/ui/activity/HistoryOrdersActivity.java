/*
 * Shows the driver's order history as a paged list with pull-to-refresh and load-more, asking
 * HistoryOrdersPresenter for one page at a time. The page index, date range and kind filter live
 * in fields that loadPage copies into every request. A new date range from onActivityResult or a
 * new kind from getOrderFilter restarts at page 1 through loadFirstPage. The presenter answers
 * with getOrderHistory, which replaces or appends rows, or with getOrderHistoryError, which undoes
 * a failed load-more. updateStickyTitle runs on every scroll and after each page, keeping the
 * floating month header in step with the rows under it.
 */
package com.quavotia.taxidriver.mvp.order.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotia.common.common.core.ActivityHelper;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.order.adapter.HistoryOrdersAdapter;
import com.quavotia.taxidriver.mvp.order.bean.HistoryOrdersNewBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderFilterBean;
import com.quavotia.taxidriver.mvp.order.contract.HistoryOrdersContract;
import com.quavotia.taxidriver.mvp.order.presenter.HistoryOrdersPresenter;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.ChoiseBillDateActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史订单: the driver's orders newest first, a month header on each month's first row and a
 * sticky copy of it on top; filtered by dates (ChoiseBillDateActivity) or by kind.
 */
public class HistoryOrdersActivity extends BaseActivity<HistoryOrdersPresenter> implements HistoryOrdersContract.View {

    private static final int CHOISE_DATE_REQUEST_CODE = 101;

    ImageView ivBasetitleLeft;
    TextView tvBasetitle;
    RecyclerView rvHistoryOrder;
    LinearLayout llBasetitleRight;
    ImageView ivBasetitleRight;
    SmartRefreshLayout srlHistoryOrder;
    ConstraintLayout clHistoryOrderTitle;
    TextView tvOrderhistoryTitleDate;
    TextView tvOrderhistoryTitleConst;
    ConstraintLayout clEmptyview;
    Button btnEmptyView;
    TextView tvEmptyView;

    private final List<HistoryOrdersNewBean> dataList = new ArrayList<>();
    private HistoryOrdersAdapter adapter;
    /** pageNum, from 1; pageSize 10, as PointDetailActivity. */
    private int mIndex = 1;
    private final int pageSize = 10;
    /**
     * Empty strings are sent while no range or kind is chosen; onActivityResult and the kind
     * dialog are the only places that change these three fields.
     */
    private String startDate = "";
    private String endDate = "";
    private String filterType = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_history_orders;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // mPresenter is what loadPage and the filter button call, so it has to be set here before
        // initData's first load.
        mPresenter = new HistoryOrdersPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("历史订单");
        ivBasetitleRight.setVisibility(View.VISIBLE);
        adapter = new HistoryOrdersAdapter(this, dataList);
        // A month header row inside the list opens the date picker too, the same as the sticky
        // header's date.
        adapter.setOnChildClickListener((view, position) -> {
            if (view.getId() == R.id.tv_orderhistory_title_date_item) {
                choiseDate();
            }
        });
        rvHistoryOrder.setLayoutManager(new LinearLayoutManager(this));
        rvHistoryOrder.setAdapter(adapter);
        rvHistoryOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateStickyTitle();
            }
        });
        srlHistoryOrder.setOnRefreshListener(refreshLayout -> loadFirstPage());
        // The index rises before loading, and a failed page lowers it again in
        // getOrderHistoryError. For example, at page 3 a failed load-more goes to 4 and back to 3,
        // so the next load-more asks for page 4 again.
        srlHistoryOrder.setOnLoadMoreListener(refreshLayout -> {
            mIndex++;
            loadPage();
        });
    }

    @Override
    protected void initData() {
        loadFirstPage();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_basetitle_left) {
            finish();
        } else if (id == R.id.ll_basetitle_right) {
            // The button first fetches the kinds from the server; the dialog opens only once they
            // arrive in getOrderFilter.
            mPresenter.orderFilter();
        } else if (id == R.id.tv_orderhistory_title_date) {
            choiseDate();
        } else if (id == R.id.btnEmptyView) {
            loadFirstPage();
        }
    }

    private void choiseDate() {
        // An empty map goes to the picker, so it opens with no preset period; the chosen period
        // comes back in onActivityResult.
        ActivityHelper.INSTANCE.startForResult(ChoiseBillDateActivity.class, CHOISE_DATE_REQUEST_CODE, new HashMap<>());
    }

    private void loadFirstPage() {
        mIndex = 1;
        loadPage();
    }

    private void loadPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mIndex);
        params.put("pageSize", pageSize);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("filter_type", filterType);
        mPresenter.orderHistory(params);
    }

    @Override
    public void getOrderHistory(List<HistoryOrdersNewBean> data) {
        // Both spinners are ended whichever way the load began, since refresh and load-more share
        // this callback.
        srlHistoryOrder.finishRefresh();
        srlHistoryOrder.finishLoadMore();
        // Page 1 replaces the rows and later pages append. With 10 rows shown, a second page of 10
        // gives 20, while a new first page of 4 gives 4.
        if (mIndex == 1) {
            dataList.clear();
        }
        // A null page adds nothing, so a null first page leaves the list empty and shows the empty
        // view.
        if (data != null) {
            dataList.addAll(data);
        }
        adapter.notifyDataSetChanged();
        // Only an empty first page shows the empty view; an empty later page means no more rows.
        boolean empty = dataList.isEmpty();
        clEmptyview.setVisibility(empty ? View.VISIBLE : View.GONE);
        srlHistoryOrder.setVisibility(empty ? View.GONE : View.VISIBLE);
        clHistoryOrderTitle.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Posted so the header reads the rows only after the RecyclerView has laid out the new
        // data; called at once, the probes would still find the old children.
        rvHistoryOrder.post(this::updateStickyTitle);
    }

    @Override
    public void getOrderHistoryError() {
        srlHistoryOrder.finishRefresh();
        srlHistoryOrder.finishLoadMore();
        // A failed later page steps the index back so the next load-more repeats it. A failed
        // first page shows the empty view only when no earlier rows remain, so a failed refresh
        // keeps the old list on screen.
        if (mIndex > 1) {
            mIndex--;
        } else if (dataList.isEmpty()) {
            clEmptyview.setVisibility(View.VISIBLE);
            srlHistoryOrder.setVisibility(View.GONE);
            clHistoryOrderTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOrderFilter(OrderFilterBean bean) {
        List<OrderFilterBean.FilterBean> kinds = bean == null ? new ArrayList<>() : bean.getFilter_list();
        String[] names = new String[kinds.size()];
        // -1 means nothing is checked. It changes only when a kind's value equals filterType, so
        // with no filter chosen ("") nothing is checked unless the server sends an empty value.
        int checked = -1;
        for (int i = 0; i < kinds.size(); i++) {
            names[i] = kinds.get(i).getName();
            if (kinds.get(i).getValue().equals(filterType)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("订单类型")
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    // The first tap closes the dialog, makes that kind's value the filter and
                    // reloads from page 1; tapping the kind that is already checked still reloads.
                    dialog.dismiss();
                    filterType = kinds.get(which).getValue();
                    loadFirstPage();
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 110 carries the chosen period: a range (selectedStatus 2), all time (empty dates)
        // or a month, whose first day starts it.
        if (requestCode == CHOISE_DATE_REQUEST_CODE && resultCode == ChoiseBillDateActivity.RESULT_CODE && data != null) {
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            // A missing selectedStatus defaults to 1, which is treated like a month, so its start
            // date also gets "-01"; endDate is sent exactly as the picker returned it.
            if (data.getIntExtra("selectedStatus", 1) != 2 && !startDate.isEmpty()) {
                startDate = startDate + "-01";
            }
            loadFirstPage();
        }
    }

    /**
     * The sticky header shows the month and totals of the row at the top of the list; the next
     * month's first row (tagged HAS_STICKY_VIEW) pushes it up as it arrives under it.
     */
    private void updateStickyTitle() {
        // Probes 5 pixels below the list's top edge, halfway across the header's width, to find
        // the row now at the top.
        View top = rvHistoryOrder.findChildViewUnder(clHistoryOrderTitle.getMeasuredWidth() / 2f, 5);
        int position = top == null ? RecyclerView.NO_POSITION : rvHistoryOrder.getChildAdapterPosition(top);
        if (position != RecyclerView.NO_POSITION && position < dataList.size()) {
            // The header copies the month and totals straight from the top row's own item views,
            // so its text matches what that row displays.
            TextView date = top.findViewById(R.id.tv_orderhistory_title_date_item);
            TextView totals = top.findViewById(R.id.tv_orderhistory_title_const_item);
            tvOrderhistoryTitleDate.setText(date.getText());
            tvOrderhistoryTitleConst.setText(totals.getText());
        }
        // The second probe sits one pixel below the header's bottom edge and finds the row the
        // header would overlap next.
        View next = rvHistoryOrder.findChildViewUnder(clHistoryOrderTitle.getMeasuredWidth() / 2f,
                clHistoryOrderTitle.getMeasuredHeight() + 1);
        // Only a row tagged HAS_STICKY_VIEW, the first row of a month, pushes the header, and only
        // while that row's top is still below the list's top.
        if (next != null && next.getTag() != null && (int) next.getTag() == HistoryOrdersAdapter.HAS_STICKY_VIEW
                && next.getTop() > 0) {
            // Shifts the header up by the overlap. With a 60 pixel header and the next month's row
            // top at 40, translationY is -20, so the old header slides out as the new month
            // arrives.
            clHistoryOrderTitle.setTranslationY(next.getTop() - clHistoryOrderTitle.getMeasuredHeight());
        } else {
            // Any other case puts the header back in place, undoing a push once the new month's
            // row reaches the top and its text has been copied.
            clHistoryOrderTitle.setTranslationY(0);
        }
    }
}
