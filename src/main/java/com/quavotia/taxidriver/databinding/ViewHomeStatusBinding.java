/*
 * Builds a typed handle over the view_home_status layout, so callers can reach its views as fields
 * instead of searching the tree themselves. Either inflate overload creates the view tree and
 * passes its root to bind. bind finds each child by id, in field order, and hands the root and
 * every view to the private constructor. The finished object exposes the root through getRoot and
 * each child as a public final field. A binding exists only when every lookup succeeded: the first
 * absent view stops bind with a NullPointerException that names its resource id.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.common.widgets.GradientTextView;

/**
 * Instances come only from bind, since the constructor is private, so every field already points
 * into one inflated tree. A binding never looks views up again, and it keeps no other state.
 */
public final class ViewHomeStatusBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. bind casts the root to ConstraintLayout, so the
     * layout's top element must be one, or creating the binding fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public view field here, this is set once by the constructor and cannot be
     * reassigned, so the reference stays tied to the tree passed to bind for the binding's whole
     * life.
     */
    @NonNull
    public final MaterialCardView cardViewInfo;

    @NonNull
    public final ConstraintLayout clAutoHead;

    @NonNull
    public final ConstraintLayout clAutoOnOff;

    @NonNull
    public final ConstraintLayout clHomeStatusTop;

    @NonNull
    public final ImageView ivAudioException;

    @NonNull
    public final ImageView ivAutoGif;

    @NonNull
    public final ImageView ivAutoStatus;

    @NonNull
    public final ImageView ivAutoStatus2;

    @NonNull
    public final ImageView ivCustomerServiceCenter;

    @NonNull
    public final ImageView ivHeatMap;

    @NonNull
    public final ImageView ivMyOrder;

    @NonNull
    public final ImageView ivVStatusBg;

    @NonNull
    public final LinearLayout lin1;

    @NonNull
    public final LinearLayout lin2;

    @NonNull
    public final LinearLayout lin3;

    @NonNull
    public final LinearLayout llStatusCarNumber;

    @NonNull
    public final LinearLayout llVHomeStatus;

    @NonNull
    public final TextView tvAutoTxt;

    @NonNull
    public final TextView tvAutoTxt2;

    @NonNull
    public final TextView tvCarDot;

    @NonNull
    public final TextView tvCustomerServiceCenter;

    @NonNull
    public final TextView tvException;

    @NonNull
    public final TextView tvHeatMap;

    @NonNull
    public final TextView tvMyOrder;

    /**
     * Unlike the other text fields, this one has the project's GradientTextView type.
     * findViewById's result is cast to the declared type on assignment, so the element in the
     * layout must be that widget or a subclass.
     */
    @NonNull
    public final GradientTextView tvVStatus;

    @NonNull
    public final TextView tvVStatus1;

    @NonNull
    public final TextView tvVStatus11;

    @NonNull
    public final TextView tvVStatus2;

    @NonNull
    public final TextView tvVStatus21;

    @NonNull
    public final TextView tvVStatus3;

    @NonNull
    public final TextView tvVStatus31;

    @NonNull
    public final TextView tvVStatus4;

    @NonNull
    public final TextView tvVStatus41;

    @NonNull
    public final TextView tvVStatusCarNumber;

    @NonNull
    public final TextView tvVStatusCustom;

    @NonNull
    public final TextView tvVStatusName;

    @NonNull
    public final TextView tvVStatusPhone;

    @NonNull
    public final TextView tvVStatusServiceNo;

    /**
     * Takes the root plus one argument per field, in declaration order. It copies them and checks
     * nothing; it relies on bind having rejected every null first.
     */
    private ViewHomeStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardViewInfo, @NonNull ConstraintLayout clAutoHead,
            @NonNull ConstraintLayout clAutoOnOff, @NonNull ConstraintLayout clHomeStatusTop,
            @NonNull ImageView ivAudioException, @NonNull ImageView ivAutoGif,
            @NonNull ImageView ivAutoStatus, @NonNull ImageView ivAutoStatus2,
            @NonNull ImageView ivCustomerServiceCenter, @NonNull ImageView ivHeatMap,
            @NonNull ImageView ivMyOrder, @NonNull ImageView ivVStatusBg, @NonNull LinearLayout lin1,
            @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
            @NonNull LinearLayout llStatusCarNumber, @NonNull LinearLayout llVHomeStatus,
            @NonNull TextView tvAutoTxt, @NonNull TextView tvAutoTxt2, @NonNull TextView tvCarDot,
            @NonNull TextView tvCustomerServiceCenter, @NonNull TextView tvException,
            @NonNull TextView tvHeatMap, @NonNull TextView tvMyOrder, @NonNull GradientTextView tvVStatus,
            @NonNull TextView tvVStatus1, @NonNull TextView tvVStatus11, @NonNull TextView tvVStatus2,
            @NonNull TextView tvVStatus21, @NonNull TextView tvVStatus3, @NonNull TextView tvVStatus31,
            @NonNull TextView tvVStatus4, @NonNull TextView tvVStatus41, @NonNull TextView tvVStatusCarNumber,
            @NonNull TextView tvVStatusCustom, @NonNull TextView tvVStatusName,
            @NonNull TextView tvVStatusPhone, @NonNull TextView tvVStatusServiceNo) {
        this.rootView = rootView;
        this.cardViewInfo = cardViewInfo;
        this.clAutoHead = clAutoHead;
        this.clAutoOnOff = clAutoOnOff;
        this.clHomeStatusTop = clHomeStatusTop;
        this.ivAudioException = ivAudioException;
        this.ivAutoGif = ivAutoGif;
        this.ivAutoStatus = ivAutoStatus;
        this.ivAutoStatus2 = ivAutoStatus2;
        this.ivCustomerServiceCenter = ivCustomerServiceCenter;
        this.ivHeatMap = ivHeatMap;
        this.ivMyOrder = ivMyOrder;
        this.ivVStatusBg = ivVStatusBg;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.lin3 = lin3;
        this.llStatusCarNumber = llStatusCarNumber;
        this.llVHomeStatus = llVHomeStatus;
        this.tvAutoTxt = tvAutoTxt;
        this.tvAutoTxt2 = tvAutoTxt2;
        this.tvCarDot = tvCarDot;
        this.tvCustomerServiceCenter = tvCustomerServiceCenter;
        this.tvException = tvException;
        this.tvHeatMap = tvHeatMap;
        this.tvMyOrder = tvMyOrder;
        this.tvVStatus = tvVStatus;
        this.tvVStatus1 = tvVStatus1;
        this.tvVStatus11 = tvVStatus11;
        this.tvVStatus2 = tvVStatus2;
        this.tvVStatus21 = tvVStatus21;
        this.tvVStatus3 = tvVStatus3;
        this.tvVStatus31 = tvVStatus31;
        this.tvVStatus4 = tvVStatus4;
        this.tvVStatus41 = tvVStatus41;
        this.tvVStatusCarNumber = tvVStatusCarNumber;
        this.tvVStatusCustom = tvVStatusCustom;
        this.tvVStatusName = tvVStatusName;
        this.tvVStatusPhone = tvVStatusPhone;
        this.tvVStatusServiceNo = tvVStatusServiceNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that was given to bind, not a copy, so changes made through it
        // show in the live hierarchy.
        return rootView;
    }

    @NonNull
    public static ViewHomeStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout params from a parent, and
        // the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent, when present, only supplies
        // layout params for the root, and attaching is left to the step below.
        View root = inflater.inflate(R.layout.view_home_status, parent, false);
        // Attaching here calls addView on parent directly, so attachToParent true needs a non-null
        // parent. With false the root stays detached, but it still carries the parent's layout
        // params.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups search only the new root's own subtree, so they work the same whether the
        // root was attached just before or not.
        return bind(root);
    }

    @NonNull
    public static ViewHomeStatusBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labeled block turns each failed lookup into a jump past the return. The code after
        // the block therefore runs only when some view is missing.
        missingId: {
            // Some ids are taken from com.xining.taxidriver.R and others from
            // com.quavotia.taxidriver.R. Each one has to resolve to the id actually used in the
            // layout, or the lookup returns null and bind throws.
            id = com.xining.taxidriver.R.id.card_view_info;
            // findViewById checks the root and then its descendants and returns the first match,
            // or null. A null here ends bind before any later view is looked up.
            MaterialCardView cardViewInfo = rootView.findViewById(id);
            if (cardViewInfo == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.cl_auto_head;
            ConstraintLayout clAutoHead = rootView.findViewById(id);
            if (clAutoHead == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.cl_auto_on_off;
            ConstraintLayout clAutoOnOff = rootView.findViewById(id);
            if (clAutoOnOff == null) {
                break missingId;
            }

            // This and the other unqualified R ids resolve through the import of
            // com.quavotia.taxidriver.R.
            id = R.id.cl_home_status_top;
            ConstraintLayout clHomeStatusTop = rootView.findViewById(id);
            if (clHomeStatusTop == null) {
                break missingId;
            }

            id = R.id.iv_audio_exception;
            ImageView ivAudioException = rootView.findViewById(id);
            if (ivAudioException == null) {
                break missingId;
            }

            id = R.id.iv_auto_gif;
            ImageView ivAutoGif = rootView.findViewById(id);
            if (ivAutoGif == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.iv_auto_status;
            ImageView ivAutoStatus = rootView.findViewById(id);
            if (ivAutoStatus == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.iv_auto_status2;
            ImageView ivAutoStatus2 = rootView.findViewById(id);
            if (ivAutoStatus2 == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.iv_customer_service_center;
            ImageView ivCustomerServiceCenter = rootView.findViewById(id);
            if (ivCustomerServiceCenter == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.iv_heat_map;
            ImageView ivHeatMap = rootView.findViewById(id);
            if (ivHeatMap == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.iv_my_order;
            ImageView ivMyOrder = rootView.findViewById(id);
            if (ivMyOrder == null) {
                break missingId;
            }

            id = R.id.ivVStatusBg;
            ImageView ivVStatusBg = rootView.findViewById(id);
            if (ivVStatusBg == null) {
                break missingId;
            }

            id = R.id.lin1;
            LinearLayout lin1 = rootView.findViewById(id);
            if (lin1 == null) {
                break missingId;
            }

            id = R.id.lin2;
            LinearLayout lin2 = rootView.findViewById(id);
            if (lin2 == null) {
                break missingId;
            }

            id = R.id.lin3;
            LinearLayout lin3 = rootView.findViewById(id);
            if (lin3 == null) {
                break missingId;
            }

            id = R.id.ll_status_car_number;
            LinearLayout llStatusCarNumber = rootView.findViewById(id);
            if (llStatusCarNumber == null) {
                break missingId;
            }

            id = R.id.llVHomeStatus;
            LinearLayout llVHomeStatus = rootView.findViewById(id);
            if (llVHomeStatus == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_auto_txt;
            TextView tvAutoTxt = rootView.findViewById(id);
            if (tvAutoTxt == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_auto_txt2;
            TextView tvAutoTxt2 = rootView.findViewById(id);
            if (tvAutoTxt2 == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_car_dot;
            TextView tvCarDot = rootView.findViewById(id);
            if (tvCarDot == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_customer_service_center;
            TextView tvCustomerServiceCenter = rootView.findViewById(id);
            if (tvCustomerServiceCenter == null) {
                break missingId;
            }

            id = R.id.tv_exception;
            TextView tvException = rootView.findViewById(id);
            if (tvException == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_heat_map;
            TextView tvHeatMap = rootView.findViewById(id);
            if (tvHeatMap == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tv_my_order;
            TextView tvMyOrder = rootView.findViewById(id);
            if (tvMyOrder == null) {
                break missingId;
            }

            id = R.id.tvVStatus;
            // The result is cast to GradientTextView on assignment. A view of another type with
            // this id throws a ClassCastException rather than taking the missing-view path.
            GradientTextView tvVStatus = rootView.findViewById(id);
            if (tvVStatus == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tvVStatus1;
            TextView tvVStatus1 = rootView.findViewById(id);
            if (tvVStatus1 == null) {
                break missingId;
            }

            id = R.id.tvVStatus11;
            TextView tvVStatus11 = rootView.findViewById(id);
            if (tvVStatus11 == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tvVStatus2;
            TextView tvVStatus2 = rootView.findViewById(id);
            if (tvVStatus2 == null) {
                break missingId;
            }

            id = R.id.tvVStatus21;
            TextView tvVStatus21 = rootView.findViewById(id);
            if (tvVStatus21 == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tvVStatus3;
            TextView tvVStatus3 = rootView.findViewById(id);
            if (tvVStatus3 == null) {
                break missingId;
            }

            id = R.id.tvVStatus31;
            TextView tvVStatus31 = rootView.findViewById(id);
            if (tvVStatus31 == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tvVStatus4;
            TextView tvVStatus4 = rootView.findViewById(id);
            if (tvVStatus4 == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tvVStatus41;
            TextView tvVStatus41 = rootView.findViewById(id);
            if (tvVStatus41 == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tvVStatusCarNumber;
            TextView tvVStatusCarNumber = rootView.findViewById(id);
            if (tvVStatusCarNumber == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tvVStatusCustom;
            TextView tvVStatusCustom = rootView.findViewById(id);
            if (tvVStatusCustom == null) {
                break missingId;
            }

            id = R.id.tvVStatusName;
            TextView tvVStatusName = rootView.findViewById(id);
            if (tvVStatusName == null) {
                break missingId;
            }

            id = R.id.tvVStatusPhone;
            TextView tvVStatusPhone = rootView.findViewById(id);
            if (tvVStatusPhone == null) {
                break missingId;
            }

            id = com.xining.taxidriver.R.id.tvVStatusServiceNo;
            TextView tvVStatusServiceNo = rootView.findViewById(id);
            if (tvVStatusServiceNo == null) {
                break missingId;
            }

            // All lookups have succeeded once control reaches this line. The root cast is the last
            // check: a root that is not a ConstraintLayout throws a ClassCastException here, even
            // though every child was found.
            return new ViewHomeStatusBinding((ConstraintLayout) rootView, cardViewInfo, clAutoHead,
                    clAutoOnOff, clHomeStatusTop, ivAudioException, ivAutoGif, ivAutoStatus,
                    ivAutoStatus2, ivCustomerServiceCenter, ivHeatMap, ivMyOrder, ivVStatusBg,
                    lin1, lin2, lin3, llStatusCarNumber, llVHomeStatus, tvAutoTxt, tvAutoTxt2,
                    tvCarDot, tvCustomerServiceCenter, tvException, tvHeatMap, tvMyOrder, tvVStatus,
                    tvVStatus1, tvVStatus11, tvVStatus2, tvVStatus21, tvVStatus3, tvVStatus31,
                    tvVStatus4, tvVStatus41, tvVStatusCarNumber, tvVStatusCustom, tvVStatusName,
                    tvVStatusPhone, tvVStatusServiceNo);
        }
        // id still holds the value of the failed lookup, because each id is assigned just before
        // its search and the block stops at the first null. For example, if tv_heat_map is absent,
        // id keeps that entry's value. getResourceName then gives its full name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the full resource name, so the exception names
        // the absent view and not just a number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
