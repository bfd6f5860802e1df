/*
 * Binds the activity_rob_order_exception layout: a ConstraintLayout root holding a button, a
 * nested ConstraintLayout, a LinearLayout, text views, a CustomToolBar and two plain views. The
 * inflate overloads build the view tree and optionally attach it to a parent, and then call bind.
 * bind resolves the twelve children one by one in the order they are declared. If every lookup
 * succeeds, bind passes them with the root to the private constructor. The first null result
 * aborts the sequence and throws with that child's resource name, so a layout change that drops or
 * renames any of these ids surfaces as an exception at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.taxidriver.R;

public final class ActivityRobOrderExceptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnExitLogin;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final LinearLayout llOneFix;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView28;

    @NonNull
    public final TextView textView8;

    /**
     * Typed as the app's own CustomToolBar widget, so the layout must declare tool_title with that
     * class or a subclass.
     */
    @NonNull
    public final CustomToolBar toolTitle;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tvFloat;

    @NonNull
    public final TextView tvVolume;

    /**
     * view2 and view22 are typed as plain View, so any widget type in the layout satisfies them.
     * Only their presence is checked.
     */
    @NonNull
    public final View view2;

    @NonNull
    public final View view22;

    /**
     * Receives views that bind has already located and null-checked. Its parameter order must
     * match the argument list in bind.
     */
    private ActivityRobOrderExceptionBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull Button btnExitLogin,
                                             @NonNull ConstraintLayout constraintLayout4,
                                             @NonNull LinearLayout llOneFix,
                                             @NonNull TextView textView15,
                                             @NonNull TextView textView28,
                                             @NonNull TextView textView8,
                                             @NonNull CustomToolBar toolTitle,
                                             @NonNull TextView tv11,
                                             @NonNull TextView tvFloat,
                                             @NonNull TextView tvVolume,
                                             @NonNull View view2,
                                             @NonNull View view22) {
        this.rootView = rootView;
        this.btnExitLogin = btnExitLogin;
        this.constraintLayout4 = constraintLayout4;
        this.llOneFix = llOneFix;
        this.textView15 = textView15;
        this.textView28 = textView28;
        this.textView8 = textView8;
        this.toolTitle = toolTitle;
        this.tv11 = tv11;
        this.tvFloat = tvFloat;
        this.tvVolume = tvVolume;
        this.view2 = view2;
        this.view22 = view22;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRobOrderExceptionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Creates an unattached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRobOrderExceptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded here. The inflater always returns the layout root, and
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_rob_order_exception, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this call throws, so the flag requires a
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRobOrderExceptionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below, with id
        // left at the value that failed.
        missingId:
        {
            id = com.xining.taxidriver.R.id.btn_exit_login;
            // findViewById is generic and infers its type from this assignment. A view with the
            // right id but a different class throws ClassCastException here instead of yielding
            // null.
            Button btnExitLogin = rootView.findViewById(id);
            if (btnExitLogin == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            // constraintLayout4 is found by id like any other child, separate from the root cast
            // done in the return statement.
            ConstraintLayout constraintLayout4 = rootView.findViewById(id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.ll_one_fix;
            LinearLayout llOneFix = rootView.findViewById(id);
            if (llOneFix == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = rootView.findViewById(id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView28;
            TextView textView28 = rootView.findViewById(id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = rootView.findViewById(id);
            if (textView8 == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tool_title;
            CustomToolBar toolTitle = rootView.findViewById(id);
            if (toolTitle == null) {
                break missingId;
            }

            id = R.id.tv_11;
            TextView tv11 = rootView.findViewById(id);
            if (tv11 == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_float;
            TextView tvFloat = rootView.findViewById(id);
            if (tvFloat == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_volume;
            TextView tvVolume = rootView.findViewById(id);
            if (tvVolume == null) {
                break missingId;
            }

            id = R.id.view2;
            // Both plain View lookups accept any subclass, so they can fail only by absence, not
            // by type.
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view22;
            View view22 = rootView.findViewById(id);
            if (view22 == null) {
                break missingId;
            }

            // Every local passed here has survived its null check. The root must also be a
            // ConstraintLayout, or the cast throws.
            return new ActivityRobOrderExceptionBinding((ConstraintLayout) rootView, btnExitLogin,
                    constraintLayout4, llOneFix, textView15, textView28, textView8, toolTitle, tv11,
                    tvFloat, tvVolume, view2, view22);
        }
        // Resolves the failing id to a readable name. For example, a missing tv_volume gives a
        // message ending in ':id/tv_volume'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
