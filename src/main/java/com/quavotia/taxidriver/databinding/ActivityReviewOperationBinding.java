/*
 * Gives typed access to the views of the activity_review_operation layout: a back image, a
 * TabLayout and a ViewPager under a LinearLayout root. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all three are found;
 * otherwise it throws with the name of the first missing id.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavotia.taxidriver.R;

public final class ActivityReviewOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBasetitleLeft;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only path to an instance and every field has passed its null check.
     */
    private ActivityReviewOperationBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView ivBasetitleLeft, @NonNull TabLayout tabLayout,
                                           @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBasetitleLeft = ivBasetitleLeft;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReviewOperationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params and stays detached until the
        // caller adds it, for example through setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewOperationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false, so the inflater returns the layout root instead of
        // the parent. The parent only supplies layout params. Attaching is done by hand below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_review_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReviewOperationBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the failing
        // id, skipping the constructor and falling through to the throw.
        missingId:
        {
            id = com.xining.taxidriver.R.id.iv_basetitle_left;
            ImageView ivBasetitleLeft = rootView.findViewById(id);
            if (ivBasetitleLeft == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a view that is not a
            // LinearLayout.
            return new ActivityReviewOperationBinding((LinearLayout) rootView, ivBasetitleLeft,
                    tabLayout, viewPager);
        }
        // getResourceName turns the int id into its package:type/entry name, so a missing pager is
        // reported as ...:id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
