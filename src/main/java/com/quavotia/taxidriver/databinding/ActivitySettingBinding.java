/*
 * Gives typed access to the activity_setting layout: a LinearLayout root holding an exit button,
 * an included title bar, ten LinearLayout rows, two Switch widgets and four TextViews. The inflate
 * overloads build the tree, optionally add it to a parent, and always end in bind. bind resolves
 * each child by id in declaration order and aborts with a NullPointerException naming the first
 * missing id. The included title bar is wrapped in its own BaseTitleWhiteBinding right after it is
 * found, so callers reach its views through the include field rather than through this class.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnExitLogin;

    /**
     * A nested binding, not a view. Its views are reached through this object, and it is built in
     * bind from the included layout's root.
     */
    @NonNull
    public final BaseTitleWhiteBinding include;

    @NonNull
    public final LinearLayout llBackAuthorization;

    @NonNull
    public final LinearLayout llBackgroundProtect;

    @NonNull
    public final LinearLayout llFloat;

    @NonNull
    public final LinearLayout llLogoutAccount;

    @NonNull
    public final LinearLayout llPhoneNumber;

    @NonNull
    public final LinearLayout llPrivacyAgreement;

    @NonNull
    public final LinearLayout llPrivacyAgreement2;

    @NonNull
    public final LinearLayout llPush;

    @NonNull
    public final LinearLayout llVersionUpdate;

    /**
     * Typed as android.widget.Switch, so the layout's swich_float element must be that class or a
     * subclass, or the lookup's assignment throws ClassCastException.
     */
    @NonNull
    public final Switch swichFloat;

    @NonNull
    public final Switch swichPush;

    @NonNull
    public final TextView tvAbountMe;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvAuthorization;

    @NonNull
    public final TextView tvNewestTxt;

    /**
     * Private, with a parameter order that must match the call at the end of bind. Adding a field
     * means changing both places.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnExitLogin,
                                   @NonNull BaseTitleWhiteBinding include,
                                   @NonNull LinearLayout llBackAuthorization,
                                   @NonNull LinearLayout llBackgroundProtect,
                                   @NonNull LinearLayout llFloat,
                                   @NonNull LinearLayout llLogoutAccount,
                                   @NonNull LinearLayout llPhoneNumber,
                                   @NonNull LinearLayout llPrivacyAgreement,
                                   @NonNull LinearLayout llPrivacyAgreement2, @NonNull LinearLayout llPush,
                                   @NonNull LinearLayout llVersionUpdate, @NonNull Switch swichFloat,
                                   @NonNull Switch swichPush, @NonNull TextView tvAbountMe,
                                   @NonNull TextView tvAccountName, @NonNull TextView tvAuthorization,
                                   @NonNull TextView tvNewestTxt) {
        this.rootView = rootView;
        this.btnExitLogin = btnExitLogin;
        this.include = include;
        this.llBackAuthorization = llBackAuthorization;
        this.llBackgroundProtect = llBackgroundProtect;
        this.llFloat = llFloat;
        this.llLogoutAccount = llLogoutAccount;
        this.llPhoneNumber = llPhoneNumber;
        this.llPrivacyAgreement = llPrivacyAgreement;
        this.llPrivacyAgreement2 = llPrivacyAgreement2;
        this.llPush = llPush;
        this.llVersionUpdate = llVersionUpdate;
        this.swichFloat = swichFloat;
        this.swichPush = swichPush;
        this.tvAbountMe = tvAbountMe;
        this.tvAccountName = tvAccountName;
        this.tvAuthorization = tvAuthorization;
        this.tvNewestTxt = tvNewestTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater hands back the layout root even when a parent is given.
        // Attaching happens only in the step below.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Every failed lookup breaks out of this block with id naming the failed view. Success
        // returns from inside, so the code after the block runs only on failure.
        missingId:
        {
            id = com.xining.taxidriver.R.id.btn_exit_login;
            Button btnExitLogin = rootView.findViewById(id);
            if (btnExitLogin == null) {
                break missingId;
            }

            id = R.id.include;
            // Looked up as a plain View because the id belongs to the include tag. The found view
            // is the included layout's root, which BaseTitleWhiteBinding then binds.
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            // Runs only after the null check above. The nested binding's own lookups complete
            // before the remaining rows of this layout are searched.
            BaseTitleWhiteBinding binding_include = BaseTitleWhiteBinding.bind(include);

            // The rows are checked in declaration order. When several are absent, only the first
            // in this sequence appears in the error.
            id = R.id.ll_back_authorization;
            LinearLayout llBackAuthorization = rootView.findViewById(id);
            if (llBackAuthorization == null) {
                break missingId;
            }

            id = R.id.ll_background_protect;
            LinearLayout llBackgroundProtect = rootView.findViewById(id);
            if (llBackgroundProtect == null) {
                break missingId;
            }

            id = R.id.ll_float;
            LinearLayout llFloat = rootView.findViewById(id);
            if (llFloat == null) {
                break missingId;
            }

            id = R.id.ll_logout_account;
            LinearLayout llLogoutAccount = rootView.findViewById(id);
            if (llLogoutAccount == null) {
                break missingId;
            }

            id = R.id.ll_phone_number;
            LinearLayout llPhoneNumber = rootView.findViewById(id);
            if (llPhoneNumber == null) {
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

            id = R.id.ll_push;
            LinearLayout llPush = rootView.findViewById(id);
            if (llPush == null) {
                break missingId;
            }

            id = R.id.ll_version_update;
            LinearLayout llVersionUpdate = rootView.findViewById(id);
            if (llVersionUpdate == null) {
                break missingId;
            }

            // As with every lookup here, the generic findViewById casts to the declared type, so a
            // wrong widget class fails by ClassCastException rather than by a null result.
            id = R.id.swich_float;
            Switch swichFloat = rootView.findViewById(id);
            if (swichFloat == null) {
                break missingId;
            }

            id = R.id.swich_push;
            Switch swichPush = rootView.findViewById(id);
            if (swichPush == null) {
                break missingId;
            }

            id = R.id.tv_abount_me;
            TextView tvAbountMe = rootView.findViewById(id);
            if (tvAbountMe == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvAccountName = rootView.findViewById(id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tv_authorization;
            TextView tvAuthorization = rootView.findViewById(id);
            if (tvAuthorization == null) {
                break missingId;
            }

            id = R.id.tv_newest_txt;
            TextView tvNewestTxt = rootView.findViewById(id);
            if (tvNewestTxt == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw include view. The root cast requires bind to
            // be given a LinearLayout.
            return new ActivitySettingBinding((LinearLayout) rootView, btnExitLogin, binding_include,
                    llBackAuthorization, llBackgroundProtect, llFloat, llLogoutAccount, llPhoneNumber,
                    llPrivacyAgreement, llPrivacyAgreement2, llPush, llVersionUpdate, swichFloat,
                    swichPush, tvAbountMe, tvAccountName, tvAuthorization, tvNewestTxt);
        }
        // For example, a layout without tv_newest_txt gives a message ending in
        // ':id/tv_newest_txt', since getResourceName returns the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
