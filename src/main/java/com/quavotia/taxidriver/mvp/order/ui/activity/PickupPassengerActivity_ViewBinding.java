/*
 * Connects a PickupPassengerActivity to the views of its layout. The constructor looks up each
 * required view by id, casts it to the declared widget type and stores it in the activity's field.
 * For six child views plus the root, it attaches debounced click listeners that forward to the
 * activity's onViewClicked. unbind reverses this by clearing the activity's fields and detaching
 * each of those listeners, and it may run only once per binding.
 */
package com.quavotia.taxidriver.mvp.order.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.lib_common.wigets.SlideRightViewDragHelper;
import com.xining.taxidriver.R;

public class PickupPassengerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private PickupPassengerActivity target;

  /**
   * Private copies of each view that got a click listener, kept so unbind can still reach those
   * views after it has nulled the activity's own fields.
   */
  private View ivBasetitleLeftView;

  private View tvBasetitleRightView;

  private View llPickuppassNavigationView;

  private View PickuppassPhoneView;

  private View ivPickuppassLocationView;

  private View btnPickuppassCancelorderView;

  /**
   * Root passed to the constructor. It also receives a click listener, which calls the no-argument
   * onViewClicked.
   */
  private View viewSource;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity window.
   * The content view must already be set, or the required lookups below throw.
   */
  public PickupPassengerActivity_ViewBinding(PickupPassengerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException if an id is absent under source, and castView
   * throws if the view is not of the expected class. Binding therefore stops at the first missing
   * or mismatched view, with the earlier fields already assigned.
   */
  public PickupPassengerActivity_ViewBinding(final PickupPassengerActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing, naming both
    // the field and the click handler that need it.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previously accepted click is
    // re-enabled on the main thread, so a quick double tap reaches onViewClicked once. All six
    // clickable child views call the same onViewClicked(View), passing the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and cast in one step. They get no listener, so no private
    // copy is kept for them.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight' and method 'onViewClicked'");
    target.tvBasetitleRight = Utils.castView(view, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    tvBasetitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids from here on come from com.quavotia.taxidriver.R, while the title bar ids use the
    // imported R class. Either way, each id must exist in the inflated layout.
    target.tvPickuppassTime = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_pickuppass_time, "field 'tvPickuppassTime'", TextView.class);
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.ll_pickuppass_navigation, "field 'llPickuppassNavigation' and method 'onViewClicked'");
    target.llPickuppassNavigation = Utils.castView(view, com.quavotia.taxidriver.R.id.ll_pickuppass_navigation, "field 'llPickuppassNavigation'", LinearLayout.class);
    llPickuppassNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clPopup = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.cl_popup, "field 'clPopup'", ConstraintLayout.class);
    target.clDeliveryPassenger = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.cl_delivery_passager, "field 'clDeliveryPassenger'", ConstraintLayout.class);
    target.llDeliverypassChange = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.ll_deliverypass_change, "field 'llDeliverypassChange'", LinearLayout.class);
    target.tvDeliverypassChoiseAddress = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_deliverypass_choose_address, "field 'tvDeliverypassChoiseAddress'", TextView.class);
    target.ivPickuppassIcon = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.iv_pickuppass_icon, "field 'ivPickuppassIcon'", ImageView.class);
    target.tvPickuppassTimeDisc = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_pickuppass_time_disc, "field 'tvPickuppassTimeDisc'", TextView.class);
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.iv_pickuppass_phone, "field 'PickuppassPhone' and method 'onViewClicked'");
    target.PickuppassPhone = Utils.castView(view, com.quavotia.taxidriver.R.id.iv_pickuppass_phone, "field 'PickuppassPhone'", ImageView.class);
    PickuppassPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPickuppassAdd = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_pickuppass_add, "field 'tvPickuppassAdd'", TextView.class);
    target.tvPickuppassLeft = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_pickuppass_left, "field 'tvPickuppassLeft'", TextView.class);
    target.tvArriveUp = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_arrive_up, "field 'tvArriveUp'", TextView.class);
    target.ivBasetitleRight = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_right, "field 'ivBasetitleRight'", ImageView.class);
    target.clBasetitle = Utils.findRequiredViewAsType(source, R.id.cl_basetitle, "field 'clBasetitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.iv_pickuppass_location, "field 'ivPickuppassLocation' and method 'onViewClicked'");
    target.ivPickuppassLocation = Utils.castView(view, com.quavotia.taxidriver.R.id.iv_pickuppass_location, "field 'ivPickuppassLocation'", ImageView.class);
    ivPickuppassLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPickuppassCancelorder = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_pickuppass_cancelorder, "field 'tvPickuppassCancelorder'", TextView.class);
    target.tvPickuppassWaittimes = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_pickuppass_waittimes, "field 'tvPickuppassWaittimes'", TextView.class);
    view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.btn_pickuppass_cancelorder, "field 'btnPickuppassCancelorder' and method 'onViewClicked'");
    target.btnPickuppassCancelorder = Utils.castView(view, com.quavotia.taxidriver.R.id.btn_pickuppass_cancelorder, "field 'btnPickuppassCancelorder'", Button.class);
    btnPickuppassCancelorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPickuppassCancelorder = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.ll_pickuppass_cancelorder, "field 'llPickuppassCancelorder'", LinearLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    target.tvConnectTip = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_connect_tip, "field 'tvConnectTip'", TextView.class);
    target.tvSlideTipContent = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_passenger_slide_tip_content, "field 'tvSlideTipContent'", TextView.class);
    // castView fails unless this view is a SlideRightViewDragHelper or a subclass of it.
    target.passengerSlideHelper = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.slide_action_helper, "field 'passengerSlideHelper'", SlideRightViewDragHelper.class);
    target.tvShentu = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_shentu, "field 'tvShentu'", TextView.class);
    viewSource = source;
    // The root's listener calls the no-argument onViewClicked. Taps that no clickable child
    // consumes end up here.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before anything else. A repeated unbind then
    // finds null and throws instead of clearing twice.
    PickupPassengerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout. Any activity code that
    // reads them after unbind sees null.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.tvPickuppassTime = null;
    target.llPickuppassNavigation = null;
    target.clPopup = null;
    target.clDeliveryPassenger = null;
    target.llDeliverypassChange = null;
    target.tvDeliverypassChoiseAddress = null;
    target.ivPickuppassIcon = null;
    target.tvPickuppassTimeDisc = null;
    target.PickuppassPhone = null;
    target.tvPickuppassAdd = null;
    target.tvPickuppassLeft = null;
    target.tvArriveUp = null;
    target.ivBasetitleRight = null;
    target.clBasetitle = null;
    target.ivPickuppassLocation = null;
    target.tvPickuppassCancelorder = null;
    target.tvPickuppassWaittimes = null;
    target.btnPickuppassCancelorder = null;
    target.llPickuppassCancelorder = null;
    target.mapContainer = null;
    target.tvConnectTip = null;
    target.tvSlideTipContent = null;
    target.passengerSlideHelper = null;
    target.tvShentu = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners capture
    // target, so they would otherwise keep the activity reachable from the views.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    tvBasetitleRightView.setOnClickListener(null);
    tvBasetitleRightView = null;
    llPickuppassNavigationView.setOnClickListener(null);
    llPickuppassNavigationView = null;
    PickuppassPhoneView.setOnClickListener(null);
    PickuppassPhoneView = null;
    ivPickuppassLocationView.setOnClickListener(null);
    ivPickuppassLocationView = null;
    btnPickuppassCancelorderView.setOnClickListener(null);
    btnPickuppassCancelorderView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
