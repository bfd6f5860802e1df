/*
 * Maps the activity_modify_informatica layout, rooted at a LinearLayout, to eighteen required
 * child views. Eleven of them are EditText inputs, and the rest are a nested title binding, a
 * container, a radio group with its two buttons, and two text views. The inflate overloads inflate
 * the layout and pass the root to bind, which can also be called on a root inflated elsewhere.
 * bind checks every child in a fixed order, wraps the include view in a BaseTitleWhiteBinding
 * along the way, and throws on the first one missing. It never returns a partly filled binding.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ActivityModifyInformaticaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardCompanyValue;

  @NonNull
  public final EditText etCardNoValue;

  @NonNull
  public final EditText etCardOwnerLandValue;

  @NonNull
  public final EditText etCardOwnerValue;

  @NonNull
  public final EditText etCardRegisterTimeValue;

  @NonNull
  public final EditText etFirstGetTimeValue;

  @NonNull
  public final EditText etIdcardValue;

  @NonNull
  public final EditText etSuperviseCardNoValue;

  @NonNull
  public final EditText etSuperviseTimeValue;

  @NonNull
  public final BaseTitleWhiteBinding include;

  @NonNull
  public final LinearLayout llDriver;

  /**
   * The two radio buttons are held apart from rgInfo, so a caller can read either the group's
   * checked id or each button's own checked state.
   */
  @NonNull
  public final RadioButton rbManValue;

  @NonNull
  public final RadioButton rbWomanValue;

  @NonNull
  public final RadioGroup rgInfo;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCommit;

  /**
   * Typed as EditText despite its prefix, so it is read and set like the other input fields.
   */
  @NonNull
  public final EditText tvSurnameValue;

  @NonNull
  public final EditText tvUsernameValue;

  /**
   * Eleven parameters share the EditText type, so the order of the arguments in bind is all that
   * ties each field to its view; moving one compiles but mislabels the input.
   */
  private ActivityModifyInformaticaBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCardCompanyValue, @NonNull EditText etCardNoValue,
      @NonNull EditText etCardOwnerLandValue, @NonNull EditText etCardOwnerValue,
      @NonNull EditText etCardRegisterTimeValue, @NonNull EditText etFirstGetTimeValue,
      @NonNull EditText etIdcardValue, @NonNull EditText etSuperviseCardNoValue,
      @NonNull EditText etSuperviseTimeValue, @NonNull BaseTitleWhiteBinding include,
      @NonNull LinearLayout llDriver, @NonNull RadioButton rbManValue,
      @NonNull RadioButton rbWomanValue, @NonNull RadioGroup rgInfo, @NonNull TextView tvBack,
      @NonNull TextView tvCommit, @NonNull EditText tvSurnameValue,
      @NonNull EditText tvUsernameValue) {
    this.rootView = rootView;
    this.etCardCompanyValue = etCardCompanyValue;
    this.etCardNoValue = etCardNoValue;
    this.etCardOwnerLandValue = etCardOwnerLandValue;
    this.etCardOwnerValue = etCardOwnerValue;
    this.etCardRegisterTimeValue = etCardRegisterTimeValue;
    this.etFirstGetTimeValue = etFirstGetTimeValue;
    this.etIdcardValue = etIdcardValue;
    this.etSuperviseCardNoValue = etSuperviseCardNoValue;
    this.etSuperviseTimeValue = etSuperviseTimeValue;
    this.include = include;
    this.llDriver = llDriver;
    this.rbManValue = rbManValue;
    this.rbWomanValue = rbWomanValue;
    this.rgInfo = rgInfo;
    this.tvBack = tvBack;
    this.tvCommit = tvCommit;
    this.tvSurnameValue = tvSurnameValue;
    this.tvUsernameValue = tvUsernameValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyInformaticaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, so the caller must install getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyInformaticaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_informatica, parent, false);
    // parent is only used here when attachToParent is true; passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyInformaticaBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the child that was absent.
    int id;
    missingId: {
      id = R.id.et_card_company_value;
      // findViewById is generic, so a view with this id that is not an EditText throws
      // ClassCastException rather than being reported as missing.
      EditText etCardCompanyValue = rootView.findViewById(id);
      if (etCardCompanyValue == null) {
        break missingId;
      }

      id = R.id.et_card_no_value;
      EditText etCardNoValue = rootView.findViewById(id);
      if (etCardNoValue == null) {
        break missingId;
      }

      id = R.id.et_card_owner_land_value;
      EditText etCardOwnerLandValue = rootView.findViewById(id);
      if (etCardOwnerLandValue == null) {
        break missingId;
      }

      id = R.id.et_card_owner_value;
      EditText etCardOwnerValue = rootView.findViewById(id);
      if (etCardOwnerValue == null) {
        break missingId;
      }

      id = R.id.et_card_register_time_value;
      EditText etCardRegisterTimeValue = rootView.findViewById(id);
      if (etCardRegisterTimeValue == null) {
        break missingId;
      }

      id = R.id.et_first_get_time_value;
      EditText etFirstGetTimeValue = rootView.findViewById(id);
      if (etFirstGetTimeValue == null) {
        break missingId;
      }

      id = R.id.et_idcard_value;
      EditText etIdcardValue = rootView.findViewById(id);
      if (etIdcardValue == null) {
        break missingId;
      }

      id = R.id.et_supervise_card_no_value;
      EditText etSuperviseCardNoValue = rootView.findViewById(id);
      if (etSuperviseCardNoValue == null) {
        break missingId;
      }

      id = R.id.et_supervise_time_value;
      EditText etSuperviseTimeValue = rootView.findViewById(id);
      if (etSuperviseTimeValue == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so anything it throws appears after the nine EditTexts
      // were found and before ll_driver is checked.
      BaseTitleWhiteBinding binding_include = BaseTitleWhiteBinding.bind(include);

      id = R.id.ll_driver;
      LinearLayout llDriver = rootView.findViewById(id);
      if (llDriver == null) {
        break missingId;
      }

      id = R.id.rb_man_value;
      RadioButton rbManValue = rootView.findViewById(id);
      if (rbManValue == null) {
        break missingId;
      }

      id = R.id.rb_woman_value;
      RadioButton rbWomanValue = rootView.findViewById(id);
      if (rbWomanValue == null) {
        break missingId;
      }

      // The group and its buttons are looked up separately, so each of the three ids must be
      // present for bind to succeed.
      id = R.id.rg_info;
      RadioGroup rgInfo = rootView.findViewById(id);
      if (rgInfo == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_surname_value;
      EditText tvSurnameValue = rootView.findViewById(id);
      if (tvSurnameValue == null) {
        break missingId;
      }

      id = R.id.tv_username_value;
      EditText tvUsernameValue = rootView.findViewById(id);
      if (tvUsernameValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and passes binding_include
      // rather than the raw include view.
      return new ActivityModifyInformaticaBinding((LinearLayout) rootView, etCardCompanyValue,
          etCardNoValue, etCardOwnerLandValue, etCardOwnerValue, etCardRegisterTimeValue,
          etFirstGetTimeValue, etIdcardValue, etSuperviseCardNoValue, etSuperviseTimeValue,
          binding_include, llDriver, rbManValue, rbWomanValue, rgInfo, tvBack, tvCommit,
          tvSurnameValue, tvUsernameValue);
    }
    // Example: if only rb_woman_value is absent, twelve lookups succeed first, id holds
    // R.id.rb_woman_value, and the message ends with id/rb_woman_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
