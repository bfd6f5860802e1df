/*
 * Wraps the activity_rights_center layout, a FrameLayout root holding one ImageView and six
 * TextViews, in a binding whose public final fields give direct access to each view. The two
 * inflate overloads create the view tree, and the two-argument-plus-flag form optionally adds it
 * to a parent. Both then pass the tree to bind, which finds all seven children in a fixed order
 * and builds the binding only if none is missing. A missing child stops the lookup and raises a
 * NullPointerException naming that child's resource.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

/**
 * Instances exist only after bind has checked every view, so callers can use each field without
 * null checks.
 */
public final class ActivityRightsCenterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBasetitleLeft;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView tvBasetitle;

    @NonNull
    public final TextView tvBasetitleLeft;

    @NonNull
    public final TextView tvGoWork;

    @NonNull
    public final TextView tvTitle01;

    /**
     * Kept private so a binding cannot be built from views that were not found inside one inflated
     * tree.
     */
    private ActivityRightsCenterBinding(@NonNull FrameLayout rootView,
                                        @NonNull ImageView ivBasetitleLeft, @NonNull TextView textView,
                                        @NonNull TextView textView13, @NonNull TextView tvBasetitle,
                                        @NonNull TextView tvBasetitleLeft, @NonNull TextView tvGoWork,
                                        @NonNull TextView tvTitle01) {
        this.rootView = rootView;
        this.ivBasetitleLeft = ivBasetitleLeft;
        this.textView = textView;
        this.textView13 = textView13;
        this.tvBasetitle = tvBasetitle;
        this.tvBasetitleLeft = tvBasetitleLeft;
        this.tvGoWork = tvGoWork;
        this.tvTitle01 = tvTitle01;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRightsCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRightsCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root even when a parent is given.
        // The parent is used only to compute layout params.
        View root = inflater.inflate(R.layout.activity_rights_center, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRightsCenterBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // All lookups share the one id variable, so after a break it names the view that failed.
        // For example, if both tv_go_work and tv_title01 were absent, only tv_go_work is reported
        // because it is checked first.
        missingId:
        {
            id = com.xining.taxidriver.R.id.iv_basetitle_left;
            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth in the layout.
            ImageView ivBasetitleLeft = rootView.findViewById(id);
            if (ivBasetitleLeft == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = rootView.findViewById(id);
            if (textView13 == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_basetitle;
            TextView tvBasetitle = rootView.findViewById(id);
            if (tvBasetitle == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_basetitle_left;
            TextView tvBasetitleLeft = rootView.findViewById(id);
            if (tvBasetitleLeft == null) {
                break missingId;
            }

            id = R.id.tv_go_work;
            TextView tvGoWork = rootView.findViewById(id);
            if (tvGoWork == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_title01;
            TextView tvTitle01 = rootView.findViewById(id);
            if (tvTitle01 == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a FrameLayout. Any other root type
            // throws ClassCastException here, after all lookups have succeeded.
            return new ActivityRightsCenterBinding((FrameLayout) rootView, ivBasetitleLeft, textView,
                    textView13, tvBasetitle, tvBasetitleLeft, tvGoWork, tvTitle01);
        }
        // Runs only when the block above was left by a break. A successful pass returns from
        // inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
