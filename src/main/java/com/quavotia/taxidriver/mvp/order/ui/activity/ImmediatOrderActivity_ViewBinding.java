/*
 * Connects an ImmediatOrderActivity to the views in its layout. The constructor finds each
 * required view under a root view (by default the window's decor view), casts it and stores it in
 * the activity's field. The back icon and the two order buttons get debounced click listeners that
 * forward to the activity's onViewClicked. These three views are also kept here so unbind can
 * remove their listeners. unbind clears all bound fields and works once; calling it again throws
 * IllegalStateException.
 */
package com.quavotia.taxidriver.mvp.order.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;

public class ImmediatOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which marks the binding as
   * already cleared.
   */
  private ImmediatOrderActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f090912;

  private View view7f090515;

  private View view7f090516;

  public ImmediatOrderActivity_ViewBinding(ImmediatOrderActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImmediatOrderActivity_ViewBinding(final ImmediatOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    view7f090912 = view;
    // The debouncing listener drops a click that follows another too quickly. It then calls
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views are found and cast in one step and need no listener.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvImmorderTitle = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_immorder_title, "field 'tvImmorderTitle'", TextView.class);
    target.tvImmorderLocation = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_immorder_location, "field 'tvImmorderLocation'", TextView.class);
    target.tvImmorderDistance = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_immorder_distance, "field 'tvImmorderDistance'", TextView.class);
    target.tvImmorderTime = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_immorder_time, "field 'tvImmorderTime'", TextView.class);
    target.tvImmorder1 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_immorder1, "field 'tvImmorder1'", TextView.class);
    target.tvImmorder2 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_immorder2, "field 'tvImmorder2'", TextView.class);
    target.tvImmorder3 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_immorder3, "field 'tvImmorder3'", TextView.class);
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.btn_immorder1, "field 'btnImmorder1' and method 'onViewClicked'");
    target.btnImmorder1 = Utils.castView(view, com.quavotia.taxidriver.R.id.btn_immorder1, "field 'btnImmorder1'", Button.class);
    view7f090515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.btn_immorder2, "field 'btnImmorder2' and method 'onViewClicked'");
    target.btnImmorder2 = Utils.castView(view, com.quavotia.taxidriver.R.id.btn_immorder2, "field 'btnImmorder2'", Button.class);
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImmediatOrderActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to these views.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvImmorderTitle = null;
    target.tvImmorderLocation = null;
    target.tvImmorderDistance = null;
    target.tvImmorderTime = null;
    target.tvImmorder1 = null;
    target.tvImmorder2 = null;
    target.tvImmorder3 = null;
    target.btnImmorder1 = null;
    target.btnImmorder2 = null;

    // Removing each listener releases the anonymous listener's captured reference to target before
    // the field is cleared.
    view7f090912.setOnClickListener(null);
    view7f090912 = null;
    view7f090515.setOnClickListener(null);
    view7f090515 = null;
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
  }
}
