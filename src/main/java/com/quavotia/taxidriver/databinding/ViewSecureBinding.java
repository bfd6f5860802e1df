/*
 * Builds a typed handle over the view_secure layout, whose root is a RelativeLayout. Either
 * inflate overload creates the tree and passes its root to bind, which looks up each child by id
 * and then calls the private constructor. clContent is not looked up: bind uses the root itself
 * for it, so that field and getRoot return the same object. As in the sibling binding, the first
 * absent view stops bind with a NullPointerException naming its resource id.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotia.taxidriver.R;

public final class ViewSecureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnAccept;

    @NonNull
    public final LinearLayout clAgreement;

    /**
     * Refers to the root view itself, not to a child, so layout changes made through it and
     * through getRoot act on one object.
     */
    @NonNull
    public final RelativeLayout clContent;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContent0;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvContent3;

    @NonNull
    public final TextView tvContent4;

    @NonNull
    public final TextView tvContent5;

    @NonNull
    public final TextView tvContents1;

    @NonNull
    public final TextView tvContents2;

    @NonNull
    public final TextView tvTitle;

    private ViewSecureBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAccept,
            @NonNull LinearLayout clAgreement, @NonNull RelativeLayout clContent,
            @NonNull ImageView imageView3, @NonNull ScrollView scrollView2,
            @NonNull TextView tvContent, @NonNull TextView tvContent0, @NonNull TextView tvContent2,
            @NonNull TextView tvContent3, @NonNull TextView tvContent4, @NonNull TextView tvContent5,
            @NonNull TextView tvContents1, @NonNull TextView tvContents2,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.clAgreement = clAgreement;
        this.clContent = clContent;
        this.imageView3 = imageView3;
        this.scrollView2 = scrollView2;
        this.tvContent = tvContent;
        this.tvContent0 = tvContent0;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvContent5 = tvContent5;
        this.tvContents1 = tvContents1;
        this.tvContents2 = tvContents2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSecureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSecureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. A non-null parent only supplies the root's layout
        // params, and addView below needs one whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_secure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSecureBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = com.xining.taxidriver.R.id.btn_accept;
            TextView btnAccept = rootView.findViewById(id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.cl_agreement;
            LinearLayout clAgreement = rootView.findViewById(id);
            if (clAgreement == null) {
                break missingId;
            }

            // No lookup and no id assignment happen here, because the root itself fills this
            // field. A root that is not a RelativeLayout fails at this cast with a
            // ClassCastException, before any later view is searched.
            RelativeLayout clContent = (RelativeLayout) rootView;

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            ScrollView scrollView2 = rootView.findViewById(id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content0;
            TextView tvContent0 = rootView.findViewById(id);
            if (tvContent0 == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = rootView.findViewById(id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_content3;
            TextView tvContent3 = rootView.findViewById(id);
            if (tvContent3 == null) {
                break missingId;
            }

            id = R.id.tv_content4;
            TextView tvContent4 = rootView.findViewById(id);
            if (tvContent4 == null) {
                break missingId;
            }

            id = R.id.tv_content5;
            TextView tvContent5 = rootView.findViewById(id);
            if (tvContent5 == null) {
                break missingId;
            }

            id = R.id.tv_contents1;
            TextView tvContents1 = rootView.findViewById(id);
            if (tvContents1 == null) {
                break missingId;
            }

            id = R.id.tv_contents2;
            TextView tvContents2 = rootView.findViewById(id);
            if (tvContents2 == null) {
                break missingId;
            }

            // This id comes from the OCR UI package's R class, so the layout must use that same id
            // for its title view, or the lookup returns null.
            id = com.baidu.ocr.ui.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as clContent, so both
            // constructor slots hold the same object.
            return new ViewSecureBinding((RelativeLayout) rootView, btnAccept, clAgreement, clContent,
                    imageView3, scrollView2, tvContent, tvContent0, tvContent2, tvContent3,
                    tvContent4, tvContent5, tvContents1, tvContents2, tvTitle);
        }
        // id names the first view that was not found, because the block stops at the first null
        // and the cast for clContent leaves id unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
