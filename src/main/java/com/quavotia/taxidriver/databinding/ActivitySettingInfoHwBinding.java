/*
 * Gives typed access to the views of the settings screen layout: an exit-login button, an included
 * title bar, account and agreement rows, and an account-name text. Both inflate overloads end in
 * bind, which finds every required view once, in a fixed order, and throws on the first one that
 * is absent. The private constructor is called only from there, so an instance never holds a null
 * view.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ActivitySettingInfoHwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExitLogin;

  /**
   * Holds the nested binding made from the view found under R.id.include, not that view itself, so
   * the title bar's own views are reached through it.
   */
  @NonNull
  public final BaseTitleWhiteBinding include;

  @NonNull
  public final LinearLayout llLogoutAccount;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final LinearLayout llPrivacyAgreement2;

  @NonNull
  public final TextView tvAccountName;

  private ActivitySettingInfoHwBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExitLogin, @NonNull BaseTitleWhiteBinding include,
      @NonNull LinearLayout llLogoutAccount, @NonNull LinearLayout llPrivacyAgreement,
      @NonNull LinearLayout llPrivacyAgreement2, @NonNull TextView tvAccountName) {
    this.rootView = rootView;
    this.btnExitLogin = btnExitLogin;
    this.include = include;
    this.llLogoutAccount = llLogoutAccount;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.llPrivacyAgreement2 = llPrivacyAgreement2;
    this.tvAccountName = tvAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingInfoHwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingInfoHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters, and attaching
    // is done by hand below so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting_info_hw, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingInfoHwBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labelled block with id still holding that view's id.
    // Checks stop at the first absence, so if ll_logout_account and tv_account_name were both
    // missing, only ll_logout_account is named.
    missingId: {
      id = com.xining.taxidriver.R.id.btn_exit_login;
      Button btnExitLogin = rootView.findViewById(id);
      if (btnExitLogin == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      BaseTitleWhiteBinding binding_include = BaseTitleWhiteBinding.bind(include);

      id = R.id.ll_logout_account;
      LinearLayout llLogoutAccount = rootView.findViewById(id);
      if (llLogoutAccount == null) {
        break missingId;
      }

      id = R.id.ll_privacy_agreement;
      LinearLayout llPrivacyAgreement = rootView.findViewById(id);
      if (llPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.ll_privacy_agreement2;
      LinearLayout llPrivacyAgreement2 = rootView.findViewById(id);
      if (llPrivacyAgreement2 == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      return new ActivitySettingInfoHwBinding((LinearLayout) rootView, btnExitLogin,
          binding_include, llLogoutAccount, llPrivacyAgreement, llPrivacyAgreement2,
          tvAccountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
