/*
 * Connects a HistoryOrdersActivity to the views in its layout. The constructor finds each required
 * view under a root view (by default the window's decor view) and stores it in the matching
 * activity field. The back icon, the right-hand title area, the date title and the empty-view
 * button also get debounced click listeners that all forward to the activity's onViewClicked.
 * Those four views are kept in this object's own fields so that unbind can remove their listeners.
 * unbind clears every bound field and can run only once; a second call throws
 * IllegalStateException.
 */
package com.quavotia.taxidriver.mvp.order.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xining.taxidriver.R;

public class HistoryOrdersActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and a null value is how a
   * repeated unbind is detected.
   */
  private HistoryOrdersActivity target;

  /**
   * Each clickable view is kept here so unbind can remove the listener that holds a reference to
   * target.
   */
  private View view7f090912;

  private View view7f090a37;

  private View view7f0912e6;

  private View view7f0904e8;

  public HistoryOrdersActivity_ViewBinding(HistoryOrdersActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryOrdersActivity_ViewBinding(final HistoryOrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    view7f090912 = view;
    // The debouncing listener drops a click that follows another too quickly. It then calls
    // onViewClicked, which tells the four views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in this object.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.rvHistoryOrder = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.rv_history_order, "field 'rvHistoryOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.ll_basetitle_right, "field 'llBasetitleRight' and method 'onViewClicked'");
    target.llBasetitleRight = Utils.castView(view, com.quavotia.taxidriver.R.id.ll_basetitle_right, "field 'llBasetitleRight'", LinearLayout.class);
    view7f090a37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBasetitleRight = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_right, "field 'ivBasetitleRight'", ImageView.class);
    target.srlHistoryOrder = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.srl_history_order, "field 'srlHistoryOrder'", SmartRefreshLayout.class);
    target.clHistoryOrderTitle = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.cl_history_order_title, "field 'clHistoryOrderTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_orderhistory_title_date, "field 'tvOrderhistoryTitleDate' and method 'onViewClicked'");
    target.tvOrderhistoryTitleDate = Utils.castView(view, com.quavotia.taxidriver.R.id.tv_orderhistory_title_date, "field 'tvOrderhistoryTitleDate'", TextView.class);
    view7f0912e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderhistoryTitleConst = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_orderhistory_title_const, "field 'tvOrderhistoryTitleConst'", TextView.class);
    target.clEmptyview = Utils.findRequiredViewAsType(source, R.id.cl_emptyview, "field 'clEmptyview'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.btnEmptyView, "field 'btnEmptyView' and method 'onViewClicked'");
    target.btnEmptyView = Utils.castView(view, com.quavotia.taxidriver.R.id.btnEmptyView, "field 'btnEmptyView'", Button.class);
    view7f0904e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryOrdersActivity target = this.target;
    // Guards against a double unbind: target is cleared just below, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding views after it is unbound.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.rvHistoryOrder = null;
    target.llBasetitleRight = null;
    target.ivBasetitleRight = null;
    target.srlHistoryOrder = null;
    target.clHistoryOrderTitle = null;
    target.tvOrderhistoryTitleDate = null;
    target.tvOrderhistoryTitleConst = null;
    target.clEmptyview = null;
    target.btnEmptyView = null;
    target.tvEmptyView = null;

    // Removing the listeners breaks the anonymous listeners' captured reference to target; the
    // fields are then cleared too.
    view7f090912.setOnClickListener(null);
    view7f090912 = null;
    view7f090a37.setOnClickListener(null);
    view7f090a37 = null;
    view7f0912e6.setOnClickListener(null);
    view7f0912e6 = null;
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
  }
}
