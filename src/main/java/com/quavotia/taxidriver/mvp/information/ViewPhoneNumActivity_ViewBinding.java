/*
 * Binds the phone-number screen's title views and number field into the activity and wires the
 * back arrow and bind-jump views to its onClick. unbind releases all of them.
 */
package com.quavotia.taxidriver.mvp.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;

public class ViewPhoneNumActivity_ViewBinding implements Unbinder {
  private ViewPhoneNumActivity target;

  private View ivBasetitleLeftView;

  private View tvBindJumpView;

  /**
   * The decor view is the lookup root, so the layout must be set before this constructor runs.
   */
  public ViewPhoneNumActivity_ViewBinding(ViewPhoneNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewPhoneNumActivity_ViewBinding(final ViewPhoneNumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onClick'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views take no clicks, so they are looked up and cast in one step and no view
    // reference is kept for unbinding.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // tv_bind_jump has no field in the activity, only a click handler, so the view is stored here
    // solely so that unbind can detach its listener.
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_bind_jump, "method 'onClick'");
    tvBindJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null; otherwise, fields are cleared and both
   * click listeners are removed so the views no longer reference the activity.
   */
  @Override
  public void unbind() {
    ViewPhoneNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvPhoneNumber = null;

    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    tvBindJumpView.setOnClickListener(null);
    tvBindJumpView = null;
  }
}
