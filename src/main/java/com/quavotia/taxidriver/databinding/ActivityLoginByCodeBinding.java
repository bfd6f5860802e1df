/*
 * Maps the activity_login_by_code layout, rooted at a ConstraintLayout, to nine required child
 * views, including project widget types CustomToolBar and ClearEditText. Callers get a binding
 * from either inflate overload, which inflates the layout and delegates to bind, or by calling
 * bind on a root they already hold. bind looks up the children one after another in alphabetical
 * id order, and the first one missing ends the lookup with an exception naming it. A returned
 * binding therefore never has a null field, and its references stay fixed.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.lib_common.wigets.ClearEditText;
import com.quavotia.taxidriver.R;

public final class ActivityLoginByCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar baseToolbar;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatCheckBox cbLoginAgreement;

  /**
   * etLoginPhoneCode and etLoginPhoneNumber share a type, so only their ids in bind keep them
   * apart; exchanging the two ids would still compile but swap the inputs.
   */
  @NonNull
  public final ClearEditText etLoginPhoneCode;

  @NonNull
  public final ClearEditText etLoginPhoneNumber;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final LinearLayout llLoginEditCode;

  @NonNull
  public final LinearLayout llLoginEditRoot;

  @NonNull
  public final TextView tvLoginAgreement;

  private ActivityLoginByCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolBar baseToolbar, @NonNull Button btnLogin,
      @NonNull AppCompatCheckBox cbLoginAgreement, @NonNull ClearEditText etLoginPhoneCode,
      @NonNull ClearEditText etLoginPhoneNumber, @NonNull ImageView ivLoginLogo,
      @NonNull LinearLayout llLoginEditCode, @NonNull LinearLayout llLoginEditRoot,
      @NonNull TextView tvLoginAgreement) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.btnLogin = btnLogin;
    this.cbLoginAgreement = cbLoginAgreement;
    this.etLoginPhoneCode = etLoginPhoneCode;
    this.etLoginPhoneNumber = etLoginPhoneNumber;
    this.ivLoginLogo = ivLoginLogo;
    this.llLoginEditCode = llLoginEditCode;
    this.llLoginEditRoot = llLoginEditRoot;
    this.tvLoginAgreement = tvLoginAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place getRoot into a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_by_code, parent, false);
    // parent is only dereferenced when attachToParent is true, so a null parent is accepted as
    // long as attaching is off.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByCodeBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the throw after the block can report whichever id
    // failed.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      // findViewById is generic: a view with this id that is not a CustomToolBar throws
      // ClassCastException here rather than reaching the missing-view report.
      CustomToolBar baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_login_agreement;
      AppCompatCheckBox cbLoginAgreement = rootView.findViewById(id);
      if (cbLoginAgreement == null) {
        break missingId;
      }

      id = R.id.et_login_phone_code;
      ClearEditText etLoginPhoneCode = rootView.findViewById(id);
      if (etLoginPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_login_phone_number;
      ClearEditText etLoginPhoneNumber = rootView.findViewById(id);
      if (etLoginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = rootView.findViewById(id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_login_edit_code;
      LinearLayout llLoginEditCode = rootView.findViewById(id);
      if (llLoginEditCode == null) {
        break missingId;
      }

      id = R.id.ll_login_edit_root;
      LinearLayout llLoginEditRoot = rootView.findViewById(id);
      if (llLoginEditRoot == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = rootView.findViewById(id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order; several parameters share a
      // type, so a swap compiles yet binds the wrong view.
      return new ActivityLoginByCodeBinding((ConstraintLayout) rootView, baseToolbar, btnLogin,
          cbLoginAgreement, etLoginPhoneCode, etLoginPhoneNumber, ivLoginLogo, llLoginEditCode,
          llLoginEditRoot, tvLoginAgreement);
    }
    // Example: if et_login_phone_code is absent, the first three lookups succeed, id still holds
    // R.id.et_login_phone_code, and the message ends with id/et_login_phone_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
