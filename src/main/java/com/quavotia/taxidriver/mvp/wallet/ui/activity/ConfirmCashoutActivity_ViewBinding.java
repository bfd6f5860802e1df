/*
 * Binds ConfirmCashoutActivity's title bar and confirmation views with ButterKnife. The
 * constructor fills the activity's fields from the view tree and sends clicks on the back icon and
 * on the confirm button through debouncing listeners to onViewClicked. unbind nulls those fields,
 * detaches both listeners and throws if it is called a second time.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;

public class ConfirmCashoutActivity_ViewBinding implements Unbinder {
  private ConfirmCashoutActivity target;

  /**
   * Both views are kept here so unbind can detach their listeners after the activity's fields have
   * been nulled.
   */
  private View view7f090912;

  private View view7f090508;

  public ConfirmCashoutActivity_ViewBinding(ConfirmCashoutActivity target) {
    // Searches from the window's decor view, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmCashoutActivity_ViewBinding(final ConfirmCashoutActivity target, View source) {
    this.target = target;

    // Found once, kept, then cast to ImageView for the activity field; a missing id or a wrong
    // type throws with the quoted text in the message.
    view7f090912 = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view7f090912, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    view7f090912.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no listener, so unbind only nulls them.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBasetitleRight = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    target.ivBasetitleRight = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_right, "field 'ivBasetitleRight'", ImageView.class);
    target.clBasetitle = Utils.findRequiredViewAsType(source, R.id.cl_basetitle, "field 'clBasetitle'", ConstraintLayout.class);
    // Content ids use the quavotia R class while title ids use the imported xining R class; both
    // must exist in the inflated layout.
    target.layoutTvConfirmCashout1 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.layout_tv_confirm_cashout1, "field 'layoutTvConfirmCashout1'", TextView.class);
    target.layoutTvConfirmCashout2 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.layout_tv_confirm_cashout2, "field 'layoutTvConfirmCashout2'", TextView.class);
    target.layoutTvConfirmCashout3 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.layout_tv_confirm_cashout3, "field 'layoutTvConfirmCashout3'", TextView.class);
    target.layoutTvConfirmCashout4 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.layout_tv_confirm_cashout4, "field 'layoutTvConfirmCashout4'", TextView.class);
    // The confirm button routes to the same onViewClicked as the back icon, which tells them apart
    // by view id.
    view7f090508 = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.btn_confirm_cashout, "field 'btnConfirmCashout' and method 'onViewClicked'");
    target.btnConfirmCashout = Utils.castView(view7f090508, com.quavotia.taxidriver.R.id.btn_confirm_cashout, "field 'btnConfirmCashout'", Button.class);
    view7f090508.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmCashoutActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.ivBasetitleRight = null;
    target.clBasetitle = null;
    target.layoutTvConfirmCashout1 = null;
    target.layoutTvConfirmCashout2 = null;
    target.layoutTvConfirmCashout3 = null;
    target.layoutTvConfirmCashout4 = null;
    target.btnConfirmCashout = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f090912.setOnClickListener(null);
    view7f090912 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
  }
}
