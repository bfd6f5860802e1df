/*
 * Binds the activity_self_signing layout: a LinearLayout root containing two LinearLayout sections
 * and two TextViews. The inflate overloads create the tree and hand it to bind. bind finds the
 * four children in a fixed order and throws with the first missing id's name, or wraps them in a
 * binding with final fields.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

/**
 * All four child fields are final and set only through bind, so they stay tied to the tree that
 * was bound.
 */
public final class ActivitySelfSigningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNotStart;

    @NonNull
    public final LinearLayout llSuccess;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvSuccess;

    /**
     * Private, so a half-filled binding cannot be built. bind supplies every argument after its
     * null check.
     */
    private ActivitySelfSigningBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout llNotStart, @NonNull LinearLayout llSuccess,
                                       @NonNull TextView tvSubmit, @NonNull TextView tvSuccess) {
        this.rootView = rootView;
        this.llNotStart = llNotStart;
        this.llSuccess = llSuccess;
        this.tvSubmit = tvSubmit;
        this.tvSuccess = tvSuccess;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelfSigningBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, returning a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelfSigningBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root. The parent, if
        // any, only contributes layout params.
        View root = inflater.inflate(R.layout.activity_self_signing, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelfSigningBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // On any break the id variable still holds the failed lookup's id, which the code after
        // the block turns into the error message.
        missingId:
        {
            id = R.id.ll_not_start;
            // findViewById searches the whole subtree, so these sections need not be direct
            // children of the root.
            LinearLayout llNotStart = rootView.findViewById(id);
            if (llNotStart == null) {
                break missingId;
            }

            id = R.id.ll_success;
            LinearLayout llSuccess = rootView.findViewById(id);
            if (llSuccess == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_success;
            TextView tvSuccess = rootView.findViewById(id);
            if (tvSuccess == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind receives a view that is not a
            // LinearLayout.
            return new ActivitySelfSigningBinding((LinearLayout) rootView, llNotStart, llSuccess,
                    tvSubmit, tvSuccess);
        }
        // For example, a missing tv_submit yields a message ending in ':id/tv_submit'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
