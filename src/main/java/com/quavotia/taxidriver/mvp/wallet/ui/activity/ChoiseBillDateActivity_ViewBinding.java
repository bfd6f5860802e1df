/*
 * Connects a ChoiseBillDateActivity to the views in its layout through ButterKnife. The
 * constructor looks up each required view by id and stores it in the activity's fields. For seven
 * clickable views it also keeps its own reference and attaches a DebouncingOnClickListener that
 * passes the clicked view to the activity's single onViewClicked, which tells the views apart by
 * id. unbind reverses all of this: it nulls the activity's view fields, then detaches every
 * listener and drops the held views. A binding can be unbound only once.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.taxidriver.R;

public class ChoiseBillDateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private ChoiseBillDateActivity target;

  /**
   * This field and the six below each hold one click-bound view. unbind nulls the activity's
   * fields first, so these references are what it uses afterwards to detach the listeners.
   */
  private View view7f0911ac;

  private View view7f0911ad;

  private View view7f0911ee;

  private View view7f090a4c;

  private View view7f090a4a;

  private View view7f09091f;

  private View view7f090a4b;

  public ChoiseBillDateActivity_ViewBinding(ChoiseBillDateActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup under source throws if the id is absent or the view has the wrong class; the
   * quoted field text goes into the error message.
   */
  public ChoiseBillDateActivity_ViewBinding(final ChoiseBillDateActivity target, View source) {
    this.target = target;

    target.tvChoiseAll = Utils.findRequiredViewAsType(source, R.id.tv_choise_all, "field 'tvChoiseAll'", TextView.class);
    // Title-bar ids come from the fully qualified com.xining.taxidriver.R class, while screen ids
    // use the imported R class, so the layout must contain both sets.
    target.ivBasetitleLeft = Utils.findRequiredViewAsType(source, com.xining.taxidriver.R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    // For a view that fills a field and also takes clicks, the view is found once, kept in the
    // binding field, then cast for the activity field.
    view7f0911ac = Utils.findRequiredView(source, com.xining.taxidriver.R.id.tv_basetitle_left, "field 'tvBasetitleLeft' and method 'onViewClicked'");
    target.tvBasetitleLeft = Utils.castView(view7f0911ac, com.xining.taxidriver.R.id.tv_basetitle_left, "field 'tvBasetitleLeft'", TextView.class);
    // ButterKnife's debouncing listener suppresses repeated clicks in quick succession before it
    // calls doClick, so a double tap reaches onViewClicked once.
    view7f0911ac.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBasetitle = Utils.findRequiredViewAsType(source, com.xining.taxidriver.R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    view7f0911ad = Utils.findRequiredView(source, com.xining.taxidriver.R.id.tv_basetitle_right, "field 'tvBasetitleRight' and method 'onViewClicked'");
    target.tvBasetitleRight = Utils.castView(view7f0911ad, com.xining.taxidriver.R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    view7f0911ad.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0911ee = Utils.findRequiredView(source, R.id.tv_choise_bill_date_change, "field 'tvChoiseBillDateChange' and method 'onViewClicked'");
    target.tvChoiseBillDateChange = Utils.castView(view7f0911ee, R.id.tv_choise_bill_date_change, "field 'tvChoiseBillDateChange'", TextView.class);
    view7f0911ee.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoiseBillDateStartdate = Utils.findRequiredViewAsType(source, R.id.tv_choise_bill_date_startdate, "field 'tvChoiseBillDateStartdate'", TextView.class);
    view7f090a4c = Utils.findRequiredView(source, R.id.ll_choise_bill_date_startdate, "field 'llChoiseBillDateStartdate' and method 'onViewClicked'");
    target.llChoiseBillDateStartdate = Utils.castView(view7f090a4c, R.id.ll_choise_bill_date_startdate, "field 'llChoiseBillDateStartdate'", LinearLayout.class);
    view7f090a4c.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vChoiseBillDateDate = Utils.findRequiredViewAsType(source, R.id.v_choise_bill_date_date, "field 'vChoiseBillDateDate'", TextView.class);
    target.tvChoiseBillDateEnddate = Utils.findRequiredViewAsType(source, R.id.tv_choise_bill_date_enddate, "field 'tvChoiseBillDateEnddate'", TextView.class);
    view7f090a4a = Utils.findRequiredView(source, R.id.ll_choise_bill_date_enddate, "field 'llChoiseBillDateEnddate' and method 'onViewClicked'");
    target.llChoiseBillDateEnddate = Utils.castView(view7f090a4a, R.id.ll_choise_bill_date_enddate, "field 'llChoiseBillDateEnddate'", LinearLayout.class);
    view7f090a4a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f09091f = Utils.findRequiredView(source, R.id.iv_choise_bill_date_clear, "field 'ivChoiseBillDateClear' and method 'onViewClicked'");
    target.ivChoiseBillDateClear = Utils.castView(view7f09091f, R.id.iv_choise_bill_date_clear, "field 'ivChoiseBillDateClear'", ImageView.class);
    view7f09091f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fmChoiseBilldateDate = Utils.findRequiredViewAsType(source, R.id.fm_choise_billdate_date, "field 'fmChoiseBilldateDate'", FrameLayout.class);
    // These two are bound as plain View with no cast, so any view type at that id is accepted.
    target.vChoiseBillDateEnddate = Utils.findRequiredView(source, R.id.v_choise_bill_date_enddate, "field 'vChoiseBillDateEnddate'");
    target.vChoiseBillDateStartdate = Utils.findRequiredView(source, R.id.v_choise_bill_date_startdate, "field 'vChoiseBillDateStartdate'");
    target.rbChoiseBillDateForever = Utils.findRequiredViewAsType(source, R.id.rb_choise_bill_date_forever, "field 'rbChoiseBillDateForever'", RadioButton.class);
    view7f090a4b = Utils.findRequiredView(source, R.id.ll_choise_bill_date_forever, "field 'llChoiseBillDateForever' and method 'onViewClicked'");
    target.llChoiseBillDateForever = Utils.castView(view7f090a4b, R.id.ll_choise_bill_date_forever, "field 'llChoiseBillDateForever'", LinearLayout.class);
    view7f090a4b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is cleared, so the nulling below still reaches
    // the activity.
    ChoiseBillDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above instead
    // of touching views that are already null.
    this.target = null;

    target.tvChoiseAll = null;
    target.ivBasetitleLeft = null;
    target.tvBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.tvChoiseBillDateChange = null;
    target.tvChoiseBillDateStartdate = null;
    target.llChoiseBillDateStartdate = null;
    target.vChoiseBillDateDate = null;
    target.tvChoiseBillDateEnddate = null;
    target.llChoiseBillDateEnddate = null;
    target.ivChoiseBillDateClear = null;
    target.fmChoiseBilldateDate = null;
    target.vChoiseBillDateEnddate = null;
    target.vChoiseBillDateStartdate = null;
    target.rbChoiseBillDateForever = null;
    target.llChoiseBillDateForever = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    view7f0911ac.setOnClickListener(null);
    view7f0911ac = null;
    view7f0911ad.setOnClickListener(null);
    view7f0911ad = null;
    view7f0911ee.setOnClickListener(null);
    view7f0911ee = null;
    view7f090a4c.setOnClickListener(null);
    view7f090a4c = null;
    view7f090a4a.setOnClickListener(null);
    view7f090a4a = null;
    view7f09091f.setOnClickListener(null);
    view7f09091f = null;
    view7f090a4b.setOnClickListener(null);
    view7f090a4b = null;
  }
}
