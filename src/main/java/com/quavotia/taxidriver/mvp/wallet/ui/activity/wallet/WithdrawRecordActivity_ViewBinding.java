/*
 * Connects a WithdrawRecordActivity's view fields to views in its layout and sends clicks from
 * three views to the activity's single onClick, then undoes all of it in unbind. The constructor
 * looks up each id under a root view, casts it to the field's type and stores it in the activity.
 * The three clickable views are also kept here so unbind can detach their listeners. unbind must
 * run exactly once after binding; a second call throws.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xining.taxidriver.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound; set to null in unbind and used there as the "already cleared" marker.
     */
    private WithdrawRecordActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity itself has no field for the
     * back arrow or the details button.
     */
    private View tvDateView;
    private View ivBasetitleLeftView;
    private View btnBillDetailsView;

    /**
     * Searches the whole window from the decor view, so the activity's content view must already
     * be set or the required lookups throw.
     */
    public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawRecordActivity_ViewBinding(final WithdrawRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the quoted text only names the
        // field in that error message.
        view = Utils.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
        target.tvBasetitle = Utils.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_water_bill_date, "field 'rvWaterBillDate'");
        target.rvWaterBillDate = Utils.castView(view, R.id.rv_water_bill_date, "field 'rvWaterBillDate'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.srl_water_bill_date, "field 'srlWaterBillDate'");
        target.srlWaterBillDate = Utils.castView(view, R.id.srl_water_bill_date, "field 'srlWaterBillDate'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.cl_emptyview, "field 'clEmptyview'");
        target.clEmptyview = Utils.castView(view, R.id.cl_emptyview, "field 'clEmptyview'", ConstraintLayout.class);
        // tv_date is both a field and a click target, so its view is stored in the activity and
        // also kept here for unbind.
        view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_date, "field 'tvDate' and method 'onClick'");
        target.tvDate = Utils.castView(view, com.quavotia.taxidriver.R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onClick with the clicked view, so the activity
                // must tell them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvTotalAmount = Utils.castView(view, com.quavotia.taxidriver.R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.ivEmptyView, "field 'ivEmptyView'");
        target.ivEmptyView = Utils.castView(view, com.quavotia.taxidriver.R.id.ivEmptyView, "field 'ivEmptyView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvEmptyView, "field 'tvEmptyView'");
        target.tvEmptyView = Utils.castView(view, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_empty_desc, "field 'tvEmptyDescription'");
        target.tvEmptyDescription = Utils.castView(view, R.id.tv_empty_desc, "field 'tvEmptyDescription'", TextView.class);
        // The back arrow is looked up only to attach the listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "method 'onClick'");
        ivBasetitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.btn_bill_details, "method 'onClick'");
        btnBillDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a repeated unbind fail
        // fast instead of nulling fields twice.
        WithdrawRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBasetitle = null;
        target.rvWaterBillDate = null;
        target.srlWaterBillDate = null;
        target.clEmptyview = null;
        target.tvDate = null;
        target.tvTotalAmount = null;
        target.ivEmptyView = null;
        target.tvEmptyView = null;
        target.tvEmptyDescription = null;

        // Removing the listeners drops their hold on the activity, since each anonymous listener
        // captures target.
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        ivBasetitleLeftView.setOnClickListener(null);
        ivBasetitleLeftView = null;
        btnBillDetailsView.setOnClickListener(null);
        btnBillDetailsView = null;
    }
}
