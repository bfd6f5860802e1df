/*
 * Connects SelfSigningActivity's view fields to the views in its layout and releases them again.
 * The constructor looks up six views by id, checks their types and writes them into the activity's
 * package-visible fields; unbind clears the same fields.
 */
package com.quavotia.taxidriver.mvp.selfsigning;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;

public class SelfSigningActivity_ViewBinding implements Unbinder {
  private SelfSigningActivity target;

  public SelfSigningActivity_ViewBinding(SelfSigningActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelfSigningActivity_ViewBinding(SelfSigningActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a wrong type fails with a message naming the
    // field.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.ivBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_left, "field 'ivBaseTitleLeft'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llNotStart = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.ll_not_start, "field 'llNotStart'", LinearLayout.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_success, "field 'tvSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfSigningActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasetitle = null;
    target.ivBaseTitleLeft = null;
    target.tvSubmit = null;
    target.llNotStart = null;
    target.llSuccess = null;
    target.tvSuccess = null;
  }
}
