/*
 * Connects the view fields of ModifyInformaticaActivity to views in its layout and sends clicks on
 * six of those views to the activity's single onClick(View) method. The constructor looks up each
 * view by id, checks its type and stores it in the matching target field. Each clickable view is
 * also kept in a private field, so that unbind can remove its listener later. unbind clears every
 * target field and every listener, and it may run only once per binding.
 */
package com.quavotia.taxidriver.mvp.information;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;

public class ModifyInformaticaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ModifyInformaticaActivity target;

  /**
   * This field and the five like it below hold the views that got click listeners, so unbind can
   * detach those listeners.
   */
  private View view7f090912;

  private View view7f090723;

  private View view7f09071c;

  private View view7f090736;

  private View view7f0911a7;

  private View view7f0911fb;

  public ModifyInformaticaActivity_ViewBinding(ModifyInformaticaActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyInformaticaActivity_ViewBinding(final ModifyInformaticaActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the raw View is needed to attach the
    // listener, while the target field needs the typed view; the description string appears in the
    // error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onClick'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    view7f090912 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor calls the same method, so the activity must use
        // clickedView's id to tell the six sources apart.
        target.onClick(clickedView);
      }
    });
    // Most ids below come from com.quavotia.taxidriver.R while this one and the title icon come
    // from the imported R; both must resolve to views in the same layout.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    // Although the field name starts with tv, the cast requires an EditText, so a plain TextView
    // with this id in the layout would fail at bind time.
    target.tvUsernameValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_username_value, "field 'tvUsernameValue'", EditText.class);
    target.tvSurnameValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_surname_value, "field 'tvSurnameValue'", EditText.class);
    // The two radio buttons and their group are bound separately and get no listener here, so
    // reading the selected option is left to the activity.
    target.rbManValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.rb_man_value, "field 'rbManValue'", RadioButton.class);
    target.rbWomanValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.rb_woman_value, "field 'rbWomanValue'", RadioButton.class);
    target.rgInfo = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.rg_info, "field 'rgInfo'", RadioGroup.class);
    target.etIdcardValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.et_idcard_value, "field 'etIdcardValue'", EditText.class);
    // This EditText gets a click listener, so a click reaches onClick in addition to normal text
    // focus; the same pattern is used for the two other time fields below.
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.et_first_get_time_value, "field 'etFirstGetTimeValue' and method 'onClick'");
    target.etFirstGetTimeValue = Utils.castView(view, com.quavotia.taxidriver.R.id.et_first_get_time_value, "field 'etFirstGetTimeValue'", EditText.class);
    view7f090723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain fields with no listener; their values are only read or written by the activity.
    target.etCardNoValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.et_card_no_value, "field 'etCardNoValue'", EditText.class);
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.et_card_register_time_value, "field 'etCardRegisterTimeValue' and method 'onClick'");
    target.etCardRegisterTimeValue = Utils.castView(view, com.quavotia.taxidriver.R.id.et_card_register_time_value, "field 'etCardRegisterTimeValue'", EditText.class);
    view7f09071c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etCardOwnerValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.et_card_owner_value, "field 'etCardOwnerValue'", EditText.class);
    target.etCardOwnerLandValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.et_card_owner_land_value, "field 'etCardOwnerLandValue'", EditText.class);
    target.etCardCompanyValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.et_card_company_value, "field 'etCardCompanyValue'", EditText.class);
    target.etSuperviseCardNoValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.et_supervise_card_no_value, "field 'etSuperviseCardNoValue'", EditText.class);
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.et_supervise_time_value, "field 'etSuperviseTimeValue' and method 'onClick'");
    target.etSuperviseTimeValue = Utils.castView(view, com.quavotia.taxidriver.R.id.et_supervise_time_value, "field 'etSuperviseTimeValue'", EditText.class);
    view7f090736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back and commit text views also go to the shared onClick.
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, com.quavotia.taxidriver.R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0911a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, com.quavotia.taxidriver.R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0911fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyInformaticaActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a failure later in this method still
    // leaves the binding marked as cleared.
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvUsernameValue = null;
    target.tvSurnameValue = null;
    target.rbManValue = null;
    target.rbWomanValue = null;
    target.rgInfo = null;
    target.etIdcardValue = null;
    target.etFirstGetTimeValue = null;
    target.etCardNoValue = null;
    target.etCardRegisterTimeValue = null;
    target.etCardOwnerValue = null;
    target.etCardOwnerLandValue = null;
    target.etCardCompanyValue = null;
    target.etSuperviseCardNoValue = null;
    target.etSuperviseTimeValue = null;
    target.tvBack = null;
    target.tvCommit = null;

    // Each listener is removed because the anonymous listener holds the target activity, and a
    // listener left on a view would keep the activity reachable through that view.
    view7f090912.setOnClickListener(null);
    view7f090912 = null;
    view7f090723.setOnClickListener(null);
    view7f090723 = null;
    view7f09071c.setOnClickListener(null);
    view7f09071c = null;
    view7f090736.setOnClickListener(null);
    view7f090736 = null;
    view7f0911a7.setOnClickListener(null);
    view7f0911a7 = null;
    view7f0911fb.setOnClickListener(null);
    view7f0911fb = null;
  }
}
