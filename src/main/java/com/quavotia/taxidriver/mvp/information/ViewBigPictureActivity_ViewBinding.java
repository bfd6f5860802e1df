/*
 * Binds the big-picture screen's back arrow and title views to the activity's fields, and routes
 * clicks on both to its onClick. unbind reverses this.
 */
package com.quavotia.taxidriver.mvp.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;

public class ViewBigPictureActivity_ViewBinding implements Unbinder {
  private ViewBigPictureActivity target;

  private View ivBasetitleLeftView;

  private View tvBasetitleView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs.
   */
  public ViewBigPictureActivity_ViewBinding(ViewBigPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewBigPictureActivity_ViewBinding(final ViewBigPictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onClick'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    // The view is kept so that unbind can remove its listener later.
    ivBasetitleLeftView = view;
    // The debouncing listener ignores rapid repeated clicks before passing the click on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle' and method 'onClick'");
    target.tvBasetitle = Utils.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    tvBasetitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw; after that, the fields and listeners are
    // released so the views stop calling into the activity.
    ViewBigPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;

    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    tvBasetitleView.setOnClickListener(null);
    tvBasetitleView = null;
  }
}
