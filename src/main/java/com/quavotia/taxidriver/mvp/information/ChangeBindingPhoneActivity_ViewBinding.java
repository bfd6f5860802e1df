/*
 * Binds ChangeBindingPhoneActivity's seven view fields and routes three clicks into its onClick,
 * using the same Unbinder pattern: required lookups with type checks in the constructor, saved
 * clickable views so unbind can detach their listeners, and a target reference that unbind clears
 * so it runs once. Title ids resolve through com.xining.taxidriver.R and the rest through
 * com.quavotia.taxidriver.R. These match the constants the activity's onClick switch compares
 * against.
 */
package com.quavotia.taxidriver.mvp.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.lib_common.wigets.ClearEditText;
import com.quavotia.taxidriver.mvp.widget.CountdownView;
import com.xining.taxidriver.R;

public class ChangeBindingPhoneActivity_ViewBinding implements Unbinder {
  private ChangeBindingPhoneActivity target;

  private View ivBasetitleLeftView;

  private View tvBindJumpView;

  private View countViewVercodeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ChangeBindingPhoneActivity_ViewBinding(ChangeBindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBindingPhoneActivity_ViewBinding(final ChangeBindingPhoneActivity target,
      View source) {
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
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.et_verification, "field 'etVerification'", AppCompatEditText.class);
    // tv_bind_jump is both a field and a click source, so it is type-checked as a TextView and its
    // view is saved for unbind.
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_bind_jump, "field 'tvBindJump' and method 'onClick'");
    target.tvBindJump = Utils.castView(view, com.quavotia.taxidriver.R.id.tv_bind_jump, "field 'tvBindJump'", TextView.class);
    tvBindJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The countdown view is likewise both the field mCountdownView and the code-request button.
    // Its clicks are debounced before reaching onClick.
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.count_view_vercode, "field 'mCountdownView' and method 'onClick'");
    target.mCountdownView = Utils.castView(view, com.quavotia.taxidriver.R.id.count_view_vercode, "field 'mCountdownView'", CountdownView.class);
    countViewVercodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_current_phone, "field 'tvCurrentPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeBindingPhoneActivity target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.etPhoneNumber = null;
    target.etVerification = null;
    target.tvBindJump = null;
    target.mCountdownView = null;
    target.tvCurrentPhone = null;

    // Removing the three listeners releases the anonymous listeners that capture the activity.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    tvBindJumpView.setOnClickListener(null);
    tvBindJumpView = null;
    countViewVercodeView.setOnClickListener(null);
    countViewVercodeView = null;
  }
}
