/*
 * Binds CashoutDetailsActivity's @BindView fields to views under a source view and wires the back
 * arrow and the details button to its onViewClicked handler. The constructor resolves every field
 * in one pass and throws at once if an id is missing or names a view of the wrong type. Only the
 * two clickable views are kept in fields here, so unbind can detach their listeners after nulling
 * all of the activity's bound fields. unbind may run only once.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;

public class CashoutDetailsActivity_ViewBinding implements Unbinder {
    private CashoutDetailsActivity target;

    /**
     * Kept only so unbind can remove their listeners; the other bound views have no listener to
     * undo.
     */
    private View ivBasetitleLeftClick;
    private View btnCashoutDetailsClick;
    
    public CashoutDetailsActivity_ViewBinding(CashoutDetailsActivity target) {
        // Searches from the window's decor view, which requires the content layout to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public CashoutDetailsActivity_ViewBinding(final CashoutDetailsActivity target, View source) {
        this.target = target;

        // Looked up as a plain View first, so the same reference can take the listener and then be
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
        target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
        ivBasetitleLeftClick = view;
        // The debouncing listener forwards the clicked view to onViewClicked, where either id
        // finishes the activity; rapid repeat taps are ignored until the main thread re-enables
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });


        target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
        // The right-hand title text, the title icon and the title container are all required even
        // though the activity adds no click handling to them; a layout without them fails to bind.
        target.tvBasetitleRight = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
        target.ivBasetitleRight = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_right, "field 'ivBasetitleRight'", ImageView.class);
        target.clBasetitle = Utils.findRequiredViewAsType(source, R.id.cl_basetitle, "field 'clBasetitle'", ConstraintLayout.class);
        // From here the ids resolve through com.quavotia.taxidriver.R while the title ids use
        // com.xining.taxidriver.R; a missing id in the inflated layout throws at bind time.
        target.ivCashDetails1 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.iv_cash_details1, "field 'ivCashDetails1'", ImageView.class);
        target.rbCashout1 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.rb_cashout1, "field 'rbCashout1'", RadioButton.class);
        target.rbCashout2 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.rb_cashout2, "field 'rbCashout2'", RadioButton.class);
        // Each row is checked as a TextView, so a layout that uses another widget type for one of
        // these ids throws here.
        target.tvCashout11 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cashout11, "field 'tvCashout11'", TextView.class);
        target.tvCashout12 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cashout12, "field 'tvCashout12'", TextView.class);
        target.tvCashout21 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cashout21, "field 'tvCashout21'", TextView.class);
        target.tvCashout22 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cashout22, "field 'tvCashout22'", TextView.class);
        target.tvCashout31 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cashout31, "field 'tvCashout31'", TextView.class);
        target.tvCashout32 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cashout32, "field 'tvCashout32'", TextView.class);
        target.layoutTvConfirmCashout1 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.layout_tv_confirm_cashout1, "field 'layoutTvConfirmCashout1'", TextView.class);
        target.layoutTvConfirmCashout2 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.layout_tv_confirm_cashout2, "field 'layoutTvConfirmCashout2'", TextView.class);
        target.layoutTvConfirmCashout3 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.layout_tv_confirm_cashout3, "field 'layoutTvConfirmCashout3'", TextView.class);
        target.layoutTvConfirmCashout4 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.layout_tv_confirm_cashout4, "field 'layoutTvConfirmCashout4'", TextView.class);

        view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.btn_cashout_details, "field 'btnCashoutDetails' and method 'onViewClicked'");
        target.btnCashoutDetails =  Utils.castView(view, com.quavotia.taxidriver.R.id.btn_cashout_details, "field 'btnCashoutDetails'", Button.class);
        btnCashoutDetailsClick = view;
        btnCashoutDetailsClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });


        // The connector views need no cast because the activity declares them as plain View, so
        // only their presence is checked.
        target.vCashDetails1 = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.v_cash_details1, "field 'vCashDetails1'");
        target.vCashDetails2 = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.v_cash_details2, "field 'vCashDetails2'");
        target.tvFailedCause = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_failed_cause, "field 'tvFailedCause'", TextView.class);
        // Bound as a ViewGroup: the container the activity hides for a failed withdrawal.
        target.layoutDrawInfo = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.layout_draw_info, "field 'layoutDrawInfo'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        CashoutDetailsActivity target = this.target;
        // Throws on a second call, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound view field of the activity is null, and any later use of one
        // fails with a NullPointerException.
        target.ivBasetitleLeft = null;
        target.tvBasetitle = null;
        target.tvBasetitleRight = null;
        target.ivBasetitleRight = null;
        target.clBasetitle = null;
        target.ivCashDetails1 = null;
        target.rbCashout1 = null;
        target.rbCashout2 = null;
        target.tvCashout11 = null;
        target.tvCashout12 = null;
        target.tvCashout21 = null;
        target.tvCashout22 = null;
        target.tvCashout31 = null;
        target.tvCashout32 = null;
        target.layoutTvConfirmCashout1 = null;
        target.layoutTvConfirmCashout2 = null;
        target.layoutTvConfirmCashout3 = null;
        target.layoutTvConfirmCashout4 = null;
        target.btnCashoutDetails = null;
        target.vCashDetails1 = null;
        target.vCashDetails2 = null;
        target.tvFailedCause = null;
        target.layoutDrawInfo = null;

        // Removing the listeners breaks the link from the views back to the activity that each
        // anonymous listener holds.
        ivBasetitleLeftClick.setOnClickListener(null);
        ivBasetitleLeftClick = null;
        btnCashoutDetailsClick.setOnClickListener(null);
        btnCashoutDetailsClick = null;
    }
}
