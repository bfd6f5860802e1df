/*
 * Looks up the eight view fields of PointMallDetailActivity, including the banner, by resource id
 * and assigns them into the activity, then clears them again on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 * Utils.findRequiredViewAsType fails when an id is absent or has the wrong type, which means the
 * layout has to contain every one of these ids.
 */
package com.quavotia.taxidriver.mvp.pointmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;
import com.youth.banner.Banner;

public class PointMallDetailActivity_ViewBinding implements Unbinder {
  private PointMallDetailActivity target;

  @UiThread
  public PointMallDetailActivity_ViewBinding(PointMallDetailActivity target) {
    // Uses the whole window's decor view as the search root for the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointMallDetailActivity_ViewBinding(PointMallDetailActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description used in the failure message when the view is missing
    // or of another type.
    target.ivBasetitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.bannerDialogAd = Utils.findRequiredViewAsType(source, R.id.banner_dialog_ad, "field 'bannerDialogAd'", Banner.class);
    target.tvPointMallDetailJifen = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.mall_detail_jifen, "field 'tvPointMallDetailJifen'", TextView.class);
    target.tvPointMallDetailName = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.mall_detail_name, "field 'tvPointMallDetailName'", TextView.class);
    target.tvPointMallDetailDes = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.mall_detail_des, "field 'tvPointMallDetailDes'", TextView.class);
    target.tvPointMallDetailDetail = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.mall_detail_detail, "field 'tvPointMallDetailDetail'", TextView.class);
    target.btnPointMallDetail = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.mall_detail_btn, "field 'btnPointMallDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    PointMallDetailActivity target = this.target;
    // A second unbind call is rejected, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binder holds no activity once unbinding begins.
    this.target = null;

    // Nulling the fields releases the views, including the banner, held by the activity.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.bannerDialogAd = null;
    target.tvPointMallDetailJifen = null;
    target.tvPointMallDetailName = null;
    target.tvPointMallDetailDes = null;
    target.tvPointMallDetailDetail = null;
    target.btnPointMallDetail = null;
  }
}
