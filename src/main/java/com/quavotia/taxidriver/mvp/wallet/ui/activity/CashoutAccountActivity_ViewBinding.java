/*
 * Binds the cash-out account screen's views to fields of a CashoutAccountActivity and sends clicks
 * on four of them to its single onViewClicked(View) handler. The two-argument constructor does all
 * lookups in one pass. Each lookup fails at once if its id is missing from the source view or
 * names a view of another type. The four clickable views are kept so their listeners can be
 * removed later. unbind() may run only once; afterwards the activity's fields are null and the
 * views no longer call back into it.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.taxidriver.mvp.widget.NumberSplitEditTextView;
import com.xining.taxidriver.R;

 public class CashoutAccountActivity_ViewBinding implements Unbinder {
    private CashoutAccountActivity target;

    /**
     * These clickable views are kept here because unbind removes their listeners after the
     * activity's own fields have already been nulled.
     */
    private View ivBasetitleLeftClick;
    private View tvBasetitleRightClick;
    private View rlCashoutAccountClick;
    private View btnCashoutAccountClick;
    
    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    public CashoutAccountActivity_ViewBinding(CashoutAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CashoutAccountActivity_ViewBinding(final CashoutAccountActivity target, View source) {
        this.target = target;

        // The description string only feeds the exception message thrown when the id is absent,
        // naming both the field and the handler that depend on it.
        View view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
        target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
        ivBasetitleLeftClick = view;
        // Each clickable view gets its own debouncing listener that forwards the clicked view, so
        // onViewClicked must tell sources apart by id; a quick repeat click is dropped until the
        // main thread re-enables clicking.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });


        // Plain fields use findRequiredViewAsType, which does the lookup and the type check in one
        // call, since no listener needs the raw view.
        target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_basetitle_right, "field 'tvBasetitleright' and method 'onViewClicked'");
        target.tvBasetitleright = Utils.castView(view, R.id.tv_basetitle_right, "field 'tvBasetitleright'", TextView.class);
        tvBasetitleRightClick = view;
        tvBasetitleRightClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });


        // These ids come from com.quavotia.taxidriver.R while the title ids come from
        // com.xining.taxidriver.R; both must resolve to views in the same inflated layout or
        // findRequiredView throws.
        target.ivRlCashoutAccount = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.iv_rl_cashout_account, "field 'ivRlCashoutAccount'", ImageView.class);
        target.tvCashoutAccount = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cashout_account, "field 'tvCashoutAccount'", TextView.class);

        view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.rl_cashout_account, "field 'rlCashoutAccount' and method 'onViewClicked'");
        target.rlCashoutAccount =  Utils.castView(view, com.quavotia.taxidriver.R.id.rl_cashout_account, "field 'rlCashoutAccount'", RelativeLayout.class);
        rlCashoutAccountClick = view;
        rlCashoutAccountClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });




        target.tvCashoutAccountName = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cashout_account_name, "field 'tvCashoutAccountName'", TextView.class);
        // The card number field must be a NumberSplitEditTextView, not just any EditText, or the
        // type check throws at bind time.
        target.etCashoutAccountCardno = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.et_cashout_account_cardno, "field 'etCashoutAccountCardno'", NumberSplitEditTextView.class);
        target.etCashoutAccountPhone = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.et_cashout_account_phone, "field 'etCashoutAccountPhone'", EditText.class);
        target.tvCashoutAccountIdcardno = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_cashout_account_idcardno, "field 'tvCashoutAccountIdcardno'", TextView.class);

        view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.btn_cashout_account, "field 'btnCashoutAccount' and method 'onViewClicked'");
        target.btnCashoutAccount =  Utils.castView(view, com.quavotia.taxidriver.R.id.btn_cashout_account, "field 'btnCashoutAccount'", Button.class);
        btnCashoutAccountClick = view;
        btnCashoutAccountClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });

        // The two LinearLayout containers are bound but get no listener here; showing or hiding
        // them is left to the activity.
        target.llCashoutAccountConfirm = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.ll_cashout_account_confirm, "field 'llCashoutAccountConfirm'", LinearLayout.class);
        target.llCashoutAccount = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.ll_cashout_account, "field 'llCashoutAccount'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local and nulls the field before clearing views, so a second
        // unbind call hits the null check and throws IllegalStateException.
        CashoutAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBasetitleLeft = null;
        target.tvBasetitle = null;
        target.tvBasetitleright = null;
        target.ivRlCashoutAccount = null;
        target.tvCashoutAccount = null;
        target.rlCashoutAccount = null;
        target.tvCashoutAccountName = null;
        target.etCashoutAccountCardno = null;
        target.etCashoutAccountPhone = null;
        target.tvCashoutAccountIdcardno = null;
        target.btnCashoutAccount = null;
        target.llCashoutAccountConfirm = null;
        target.llCashoutAccount = null;

        // Clearing the listeners stops the views from holding the anonymous listeners that
        // reference the activity.
        ivBasetitleLeftClick.setOnClickListener(null);
        ivBasetitleLeftClick = null;
        tvBasetitleRightClick.setOnClickListener(null);
        tvBasetitleRightClick = null;
        rlCashoutAccountClick.setOnClickListener(null);
        rlCashoutAccountClick = null;
        btnCashoutAccountClick.setOnClickListener(null);
        btnCashoutAccountClick = null;
    }
}
