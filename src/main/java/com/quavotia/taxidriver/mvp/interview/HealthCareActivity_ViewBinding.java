/*
 * Assigns HealthCareActivity's four @BindView fields from views found by id, and clears them again
 * in unbind. The one-argument constructor searches the window's decor view, and the other searches
 * a given root view. The quoted field text is used in the error that is raised when a required
 * view is missing or has a different type.
 */
package com.quavotia.taxidriver.mvp.interview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xining.taxidriver.R;

public class HealthCareActivity_ViewBinding implements Unbinder {
  private HealthCareActivity target;

  public HealthCareActivity_ViewBinding(HealthCareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthCareActivity_ViewBinding(HealthCareActivity target, View source) {
    this.target = target;

    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.ivBasetitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    target.rvWaterBillDate = Utils.findRequiredViewAsType(source, R.id.rv_water_bill_date, "field 'rvWaterBillDate'", RecyclerView.class);
    target.srlWaterBillDate = Utils.findRequiredViewAsType(source, R.id.srl_water_bill_date, "field 'srlWaterBillDate'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthCareActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views drops the activity's references to them; HealthCareActivity null-checks
    // srlWaterBillDate before finishRefresh.
    target.tvBasetitle = null;
    target.ivBasetitleLeft = null;
    target.rvWaterBillDate = null;
    target.srlWaterBillDate = null;
  }
}
