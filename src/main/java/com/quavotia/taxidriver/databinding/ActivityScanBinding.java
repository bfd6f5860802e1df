/*
 * Gives typed handles to the views of the activity_scan layout under a ConstraintLayout root. The
 * inflate methods build the tree, optionally attach it to a parent, and delegate to bind. bind
 * fetches the children in a fixed order, stops with a NullPointerException naming the first absent
 * id, and otherwise builds the binding. Unlike the other children, clScanContent is not looked up.
 * It is the root view itself, so that field and getRoot() return the same object.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ActivityScanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as TextView even though its name suggests a button, so the layout may use any
     * TextView subclass for btn_accept.
     */
    @NonNull
    public final TextView btnAccept;

    /**
     * Holds the same object as rootView. Changes made through either reference affect the one root
     * layout.
     */
    @NonNull
    public final ConstraintLayout clScanContent;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView ivBasetitleLeft;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView tvBasetitle;

    @NonNull
    public final TextView tvCancelScan;

    @NonNull
    public final TextView tvStatusScan;

    /**
     * Private. Instances come only from bind, after every lookup has succeeded.
     */
    private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAccept,
                                @NonNull ConstraintLayout clScanContent, @NonNull ImageView imageView6,
                                @NonNull ImageView ivBasetitleLeft, @NonNull TextView textView8,
                                @NonNull TextView tvBasetitle, @NonNull TextView tvCancelScan,
                                @NonNull TextView tvStatusScan) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.clScanContent = clScanContent;
        this.imageView6 = imageView6;
        this.ivBasetitleLeft = ivBasetitleLeft;
        this.textView8 = textView8;
        this.tvBasetitle = tvBasetitle;
        this.tvCancelScan = tvCancelScan;
        this.tvStatusScan = tvStatusScan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root, and uses the parent,
        // when given, only for layout params.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId:
        {
            // The first lookup runs before the root cast below. A layout missing btn_accept is
            // therefore reported as a missing view even when its root is also of the wrong type.
            id = com.xining.taxidriver.R.id.btn_accept;
            TextView btnAccept = rootView.findViewById(id);
            if (btnAccept == null) {
                break missingId;
            }

            // No id lookup: the root is reused as clScanContent. A root that is not a
            // ConstraintLayout throws ClassCastException here, not the missing-view exception.
            ConstraintLayout clScanContent = (ConstraintLayout) rootView;

            id = R.id.imageView6;
            ImageView imageView6 = rootView.findViewById(id);
            if (imageView6 == null) {
                break missingId;
            }

            // The remaining lookups keep the declaration order. When several ids are missing, the
            // earliest one in this sequence is the one named in the message.
            id = com.xining.taxidriver.R.id.iv_basetitle_left;
            ImageView ivBasetitleLeft = rootView.findViewById(id);
            if (ivBasetitleLeft == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = rootView.findViewById(id);
            if (textView8 == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_basetitle;
            TextView tvBasetitle = rootView.findViewById(id);
            if (tvBasetitle == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_cancel_scan;
            TextView tvCancelScan = rootView.findViewById(id);
            if (tvCancelScan == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_status_scan;
            TextView tvStatusScan = rootView.findViewById(id);
            if (tvStatusScan == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field. It yields the same object
            // already held in clScanContent.
            return new ActivityScanBinding((ConstraintLayout) rootView, btnAccept, clScanContent,
                    imageView6, ivBasetitleLeft, textView8, tvBasetitle, tvCancelScan, tvStatusScan);
        }
        // Builds the message from the id left by the last assignment before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
