/*
 * Maps the activity_logout layout, rooted at a LinearLayout, to a button, a nested title binding
 * and a text view. The inflate overloads inflate the layout and hand its root to bind, which
 * checks the three children in the order button, include, text and throws on the first one
 * missing. The include view is turned into its own BaseTitleWhiteBinding during bind.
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

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExitLogin;

  /**
   * Holds the nested binding rather than the include view itself.
   */
  @NonNull
  public final BaseTitleWhiteBinding include;

  @NonNull
  public final TextView tvPhoneNumber;

  private ActivityLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnExitLogin,
      @NonNull BaseTitleWhiteBinding include, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnExitLogin = btnExitLogin;
    this.include = include;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the com.xining.taxidriver R class while the others use
      // com.quavotia.taxidriver.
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
      // Done right after the include view is found, so anything it throws comes before
      // tv_phone_number is checked.
      BaseTitleWhiteBinding binding_include = BaseTitleWhiteBinding.bind(include);

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLogoutBinding((LinearLayout) rootView, btnExitLogin, binding_include,
          tvPhoneNumber);
    }
    // Example: when tv_phone_number is absent, id holds that id, so the message ends with
    // id/tv_phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
