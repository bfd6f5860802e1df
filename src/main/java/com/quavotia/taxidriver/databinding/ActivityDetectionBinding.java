/*
 * Binds the activity_detection layout, whose root is a LinearLayout, to 11 public final view
 * fields. The inflate overloads create the tree and pass it to bind. bind resolves each view by
 * ID, in field order, and stops with an exception at the first one that is absent. Instances come
 * only from bind, so every field of a returned binding refers to a view that existed in that tree.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotia.common.common.widgets.CustomToolBar;
import com.quavotia.taxidriver.R;

public final class ActivityDetectionBinding implements ViewBinding {
    /**
     * The root here is a LinearLayout, so getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDetection;

    @NonNull
    public final ImageView detectionImg;

    @NonNull
    public final ImageView imgChangliang;

    @NonNull
    public final ImageView imgDingwei;

    @NonNull
    public final ImageView imgJiedan;

    @NonNull
    public final ImageView imgYuyin;

    @NonNull
    public final LinearLayout linDingwei;

    @NonNull
    public final LinearLayout linJiedan;

    @NonNull
    public final LinearLayout linXuanfuchuang;

    @NonNull
    public final LinearLayout linYingliang;

    /**
     * Must be a CustomToolBar or a subclass in the inflated layout, since bind assigns the lookup
     * result to this type.
     */
    @NonNull
    public final CustomToolBar toolTitle;

    /**
     * Private and check-free; bind guarantees that every argument is non-null.
     */
    private ActivityDetectionBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnDetection, @NonNull ImageView detectionImg,
            @NonNull ImageView imgChangliang, @NonNull ImageView imgDingwei,
            @NonNull ImageView imgJiedan, @NonNull ImageView imgYuyin,
            @NonNull LinearLayout linDingwei, @NonNull LinearLayout linJiedan,
            @NonNull LinearLayout linXuanfuchuang, @NonNull LinearLayout linYingliang,
            @NonNull CustomToolBar toolTitle) {
        this.rootView = rootView;
        this.btnDetection = btnDetection;
        this.detectionImg = detectionImg;
        this.imgChangliang = imgChangliang;
        this.imgDingwei = imgDingwei;
        this.imgJiedan = imgJiedan;
        this.imgYuyin = imgYuyin;
        this.linDingwei = linDingwei;
        this.linJiedan = linJiedan;
        this.linXuanfuchuang = linXuanfuchuang;
        this.linYingliang = linYingliang;
        this.toolTitle = toolTitle;
    }

    /**
     * Overrides the View-returning interface method with the narrower LinearLayout type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and without attaching.
     */
    @NonNull
    public static ActivityDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps root as the layout's own root even when a parent is given; the
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_detection, parent, false);
        // Attachment is done by hand after inflation, and parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters only for the error message: the first absent ID in this sequence is the one
     * reported, and the views after it are not searched.
     */
    @NonNull
    public static ActivityDetectionBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.btn_detection;
            Button btnDetection = rootView.findViewById(id);
            if (btnDetection == null) {
                break missingId;
            }

            id = R.id.detection_img;
            ImageView detectionImg = rootView.findViewById(id);
            if (detectionImg == null) {
                break missingId;
            }

            id = R.id.img_changliang;
            ImageView imgChangliang = rootView.findViewById(id);
            if (imgChangliang == null) {
                break missingId;
            }

            id = R.id.img_dingwei;
            ImageView imgDingwei = rootView.findViewById(id);
            if (imgDingwei == null) {
                break missingId;
            }

            id = R.id.img_jiedan;
            ImageView imgJiedan = rootView.findViewById(id);
            if (imgJiedan == null) {
                break missingId;
            }

            id = R.id.img_yuyin;
            ImageView imgYuyin = rootView.findViewById(id);
            if (imgYuyin == null) {
                break missingId;
            }

            id = R.id.linDingwei;
            LinearLayout linDingwei = rootView.findViewById(id);
            if (linDingwei == null) {
                break missingId;
            }

            id = R.id.linJiedan;
            LinearLayout linJiedan = rootView.findViewById(id);
            if (linJiedan == null) {
                break missingId;
            }

            id = R.id.linXuanfuchuang;
            LinearLayout linXuanfuchuang = rootView.findViewById(id);
            if (linXuanfuchuang == null) {
                break missingId;
            }

            id = R.id.linYingliang;
            LinearLayout linYingliang = rootView.findViewById(id);
            if (linYingliang == null) {
                break missingId;
            }

            // Taken from a fully qualified R class in another package; the lookup finds the view
            // only if that value equals the id assigned in the inflated layout.
            id = com.xining.taxidriver.R.id.tool_title;
            CustomToolBar toolTitle = rootView.findViewById(id);
            if (toolTitle == null) {
                break missingId;
            }

            // Reached only when all 11 views were found; a root that is not a LinearLayout throws
            // a ClassCastException here.
            return new ActivityDetectionBinding((LinearLayout) rootView, btnDetection, detectionImg,
                    imgChangliang, imgDingwei, imgJiedan, imgYuyin, linDingwei, linJiedan,
                    linXuanfuchuang, linYingliang, toolTitle);
        }
        // Only breaks reach this point, with id set to the failed lookup, which is reported by
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
