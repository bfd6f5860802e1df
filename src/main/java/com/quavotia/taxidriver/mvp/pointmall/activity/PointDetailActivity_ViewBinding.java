/*
 * Looks up the eight view fields of PointDetailActivity by resource id and assigns them into the
 * activity, then clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. Utils.findRequiredViewAsType fails when an
 * id is absent or has the wrong type, which means the layout has to contain every one of these
 * ids.
 */
package com.quavotia.taxidriver.mvp.pointmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xining.taxidriver.R;

public class PointDetailActivity_ViewBinding implements Unbinder {
  private PointDetailActivity target;

  @UiThread
  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    // Uses the whole window's decor view as the search root for the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description used in the failure message when the view is missing
    // or of another type.
    target.ivBasetitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.clEmptyview = Utils.findRequiredViewAsType(source, R.id.cl_emptyview, "field 'clEmptyview'", ConstraintLayout.class);
    target.selectYear = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.select_year, "field 'selectYear'", TextView.class);
    target.rvPointDetail = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.rv_point_detail, "field 'rvPointDetail'", RecyclerView.class);
    target.srlPointDetail = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.srl_point_detail, "field 'srlPointDetail'", SmartRefreshLayout.class);
    target.pointHuoqu = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.point_huoqu, "field 'pointHuoqu'", TextView.class);
    target.pointZhichu = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.point_zhichu, "field 'pointZhichu'", TextView.class);
  }

  @Override
  public void unbind() {
    PointDetailActivity target = this.target;
    // A second unbind call is rejected, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binder holds no activity once unbinding begins.
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.clEmptyview = null;
    target.selectYear = null;
    target.rvPointDetail = null;
    target.srlPointDetail = null;
    target.pointHuoqu = null;
    target.pointZhichu = null;
  }
}
