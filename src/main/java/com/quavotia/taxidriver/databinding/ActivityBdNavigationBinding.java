/*
 * Wraps the view tree of the activity_bd_navigation layout in an object whose public final fields
 * hold its 22 child views, so callers don't have to look them up themselves. Both inflate methods
 * build the tree and pass its root to bind, and bind can also be called on a tree that already
 * exists. bind looks up every view by ID in a fixed order. It either hands all of them to the
 * private constructor or throws an exception naming the first ID it could not find. The fields are
 * final, so an instance stays tied to the one tree it was bound to.
 */
package com.quavotia.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotia.lib_common.wigets.SlideRightViewDragHelper;
import com.quavotia.taxidriver.R;

public final class ActivityBdNavigationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNavigationCancelorder;

  @NonNull
  public final ConstraintLayout clNaviBottomRoot;

  @NonNull
  public final LinearLayout clPickuppassSlide;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAnimation1;

  @NonNull
  public final ImageView ivAnimation2;

  @NonNull
  public final ImageView ivAnimationArrive;

  @NonNull
  public final ImageView ivNavigationIcon;

  @NonNull
  public final ImageView ivNavigationPhone;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout llArrive;

  @NonNull
  public final LinearLayout llNaviCallPhone;

  @NonNull
  public final LinearLayout llNavigationCancelorder;

  @NonNull
  public final LinearLayout llSlideLeft;

  @NonNull
  public final RelativeLayout rlSlideRight;

  /**
   * The view found under this ID must be an instance of this widget class or a subclass of it,
   * because bind assigns the generic findViewById result to this type and a mismatch throws a
   * ClassCastException.
   */
  @NonNull
  public final SlideRightViewDragHelper slideActionHelperNavi;

  @NonNull
  public final TextView tvArriveUp;

  @NonNull
  public final TextView tvNavSlideTipContent;

  @NonNull
  public final TextView tvNavigationCancelorder;

  @NonNull
  public final TextView tvNavigationTimeDisc;

  @NonNull
  public final TextView tvNavigationWaittimes;

  @NonNull
  public final TextView tvPickuppassLeft;

  /**
   * The constructor is private, so bind is the only way to create an instance; it stores the
   * already-verified views as given and checks nothing itself.
   */
  private ActivityBdNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNavigationCancelorder, @NonNull ConstraintLayout clNaviBottomRoot,
      @NonNull LinearLayout clPickuppassSlide, @NonNull FrameLayout flContent,
      @NonNull ImageView ivAnimation1, @NonNull ImageView ivAnimation2,
      @NonNull ImageView ivAnimationArrive, @NonNull ImageView ivNavigationIcon,
      @NonNull ImageView ivNavigationPhone, @NonNull LinearLayout layoutPhone,
      @NonNull LinearLayout llArrive, @NonNull LinearLayout llNaviCallPhone,
      @NonNull LinearLayout llNavigationCancelorder, @NonNull LinearLayout llSlideLeft,
      @NonNull RelativeLayout rlSlideRight, @NonNull SlideRightViewDragHelper slideActionHelperNavi,
      @NonNull TextView tvArriveUp, @NonNull TextView tvNavSlideTipContent,
      @NonNull TextView tvNavigationCancelorder, @NonNull TextView tvNavigationTimeDisc,
      @NonNull TextView tvNavigationWaittimes, @NonNull TextView tvPickuppassLeft) {
    this.rootView = rootView;
    this.btnNavigationCancelorder = btnNavigationCancelorder;
    this.clNaviBottomRoot = clNaviBottomRoot;
    this.clPickuppassSlide = clPickuppassSlide;
    this.flContent = flContent;
    this.ivAnimation1 = ivAnimation1;
    this.ivAnimation2 = ivAnimation2;
    this.ivAnimationArrive = ivAnimationArrive;
    this.ivNavigationIcon = ivNavigationIcon;
    this.ivNavigationPhone = ivNavigationPhone;
    this.layoutPhone = layoutPhone;
    this.llArrive = llArrive;
    this.llNaviCallPhone = llNaviCallPhone;
    this.llNavigationCancelorder = llNavigationCancelorder;
    this.llSlideLeft = llSlideLeft;
    this.rlSlideRight = rlSlideRight;
    this.slideActionHelperNavi = slideActionHelperNavi;
    this.tvArriveUp = tvArriveUp;
    this.tvNavSlideTipContent = tvNavSlideTipContent;
    this.tvNavigationCancelorder = tvNavigationCancelorder;
    this.tvNavigationTimeDisc = tvNavigationTimeDisc;
    this.tvNavigationWaittimes = tvNavigationWaittimes;
    this.tvPickuppassLeft = tvPickuppassLeft;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the root's layout_ attributes into
   * layout params.
   */
  @NonNull
  public static ActivityBdNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBdNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when the caller asks to attach. The parent then only supplies layout
    // params for the root, and bind receives the inflated root itself rather than the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_bd_navigation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in field order and stops at the first missing one, so the exception names only
   * that ID even if several views are absent. For example, if btn_navigation_cancelorder is found
   * but cl_navi_bottom_root is not, id still holds R.id.cl_navi_bottom_root when the block is
   * left. findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static ActivityBdNavigationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This ID and several below come from a fully qualified R class in another package rather
      // than the imported one, and the view is found only if that value matches the id the
      // inflated layout assigned.
      id = com.xining.taxidriver.R.id.btn_navigation_cancelorder;
      Button btnNavigationCancelorder = rootView.findViewById(id);
      if (btnNavigationCancelorder == null) {
        break missingId;
      }

      id = R.id.cl_navi_bottom_root;
      ConstraintLayout clNaviBottomRoot = rootView.findViewById(id);
      if (clNaviBottomRoot == null) {
        break missingId;
      }

      id = R.id.cl_pickuppass_slide;
      LinearLayout clPickuppassSlide = rootView.findViewById(id);
      if (clPickuppassSlide == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_animation1;
      ImageView ivAnimation1 = rootView.findViewById(id);
      if (ivAnimation1 == null) {
        break missingId;
      }

      id = R.id.iv_animation2;
      ImageView ivAnimation2 = rootView.findViewById(id);
      if (ivAnimation2 == null) {
        break missingId;
      }

      id = R.id.iv_animation_arrive;
      ImageView ivAnimationArrive = rootView.findViewById(id);
      if (ivAnimationArrive == null) {
        break missingId;
      }

      id = R.id.iv_navigation_icon;
      ImageView ivNavigationIcon = rootView.findViewById(id);
      if (ivNavigationIcon == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.iv_navigation_phone;
      ImageView ivNavigationPhone = rootView.findViewById(id);
      if (ivNavigationPhone == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = rootView.findViewById(id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.ll_arrive;
      LinearLayout llArrive = rootView.findViewById(id);
      if (llArrive == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.ll_navi_call_phone;
      LinearLayout llNaviCallPhone = rootView.findViewById(id);
      if (llNaviCallPhone == null) {
        break missingId;
      }

      id = R.id.ll_navigation_cancelorder;
      LinearLayout llNavigationCancelorder = rootView.findViewById(id);
      if (llNavigationCancelorder == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.ll_slide_left;
      LinearLayout llSlideLeft = rootView.findViewById(id);
      if (llSlideLeft == null) {
        break missingId;
      }

      id = R.id.rl_slide_right;
      RelativeLayout rlSlideRight = rootView.findViewById(id);
      if (rlSlideRight == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.slide_action_helper_navi;
      SlideRightViewDragHelper slideActionHelperNavi = rootView.findViewById(id);
      if (slideActionHelperNavi == null) {
        break missingId;
      }

      id = R.id.tv_arrive_up;
      TextView tvArriveUp = rootView.findViewById(id);
      if (tvArriveUp == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tv_nav_slide_tip_content;
      TextView tvNavSlideTipContent = rootView.findViewById(id);
      if (tvNavSlideTipContent == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tv_navigation_cancelorder;
      TextView tvNavigationCancelorder = rootView.findViewById(id);
      if (tvNavigationCancelorder == null) {
        break missingId;
      }

      id = R.id.tv_navigation_time_disc;
      TextView tvNavigationTimeDisc = rootView.findViewById(id);
      if (tvNavigationTimeDisc == null) {
        break missingId;
      }

      id = com.xining.taxidriver.R.id.tv_navigation_waittimes;
      TextView tvNavigationWaittimes = rootView.findViewById(id);
      if (tvNavigationWaittimes == null) {
        break missingId;
      }

      id = R.id.tv_pickuppass_left;
      TextView tvPickuppassLeft = rootView.findViewById(id);
      if (tvPickuppassLeft == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast throws a ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityBdNavigationBinding((ConstraintLayout) rootView, btnNavigationCancelorder,
          clNaviBottomRoot, clPickuppassSlide, flContent, ivAnimation1, ivAnimation2,
          ivAnimationArrive, ivNavigationIcon, ivNavigationPhone, layoutPhone, llArrive,
          llNaviCallPhone, llNavigationCancelorder, llSlideLeft, rlSlideRight, slideActionHelperNavi,
          tvArriveUp, tvNavSlideTipContent, tvNavigationCancelorder, tvNavigationTimeDisc,
          tvNavigationWaittimes, tvPickuppassLeft);
    }
    // Runs only after a break, so id holds the failed lookup's ID, which getResourceName turns
    // into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
