/*
 * Fills InterviewActivity's three @BindView fields from views found by id, and routes clicks on
 * the back icon to its onClick method. The click goes through DebouncingOnClickListener, which
 * filters out rapid repeated clicks. view7f090912 keeps the clicked view so that unbind can detach
 * its listener. The one-argument constructor searches the window's decor view, and the other
 * searches a supplied root. A missing or wrongly typed view raises an error that quotes the given
 * field or method text.
 */
package com.quavotia.taxidriver.mvp.interview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xining.taxidriver.R;

public class InterviewActivity_ViewBinding implements Unbinder {
  private InterviewActivity target;

  private View view7f090912;

  public InterviewActivity_ViewBinding(InterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterviewActivity_ViewBinding(final InterviewActivity target, View source) {
    this.target = target;

    View view;
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.rvWaterBillDate = Utils.findRequiredViewAsType(source, R.id.rv_water_bill_date, "field 'rvWaterBillDate'", RecyclerView.class);
    target.srlWaterBillDate = Utils.findRequiredViewAsType(source, R.id.srl_water_bill_date, "field 'srlWaterBillDate'", SmartRefreshLayout.class);
    // The "method 'onClick'" text names the target method in the error raised if the back icon
    // cannot be found.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "method 'onClick'");
    view7f090912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InterviewActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasetitle = null;
    target.rvWaterBillDate = null;
    target.srlWaterBillDate = null;

    // Detaching the listener stops a later tap from calling onClick on the released activity; then
    // the stored view reference is dropped.
    view7f090912.setOnClickListener(null);
    view7f090912 = null;
  }
}
