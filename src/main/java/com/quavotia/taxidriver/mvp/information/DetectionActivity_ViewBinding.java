/*
 * Sets DetectionActivity's eleven view fields from the layout and clears them on unbind. Unlike
 * the contact screen's binding, it installs no listeners; DetectionActivity sets its own in
 * initData.
 */
package com.quavotia.taxidriver.mvp.information;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.common.common.widgets.CustomToolBar;
import com.xining.taxidriver.R;

public class DetectionActivity_ViewBinding implements Unbinder {
  private DetectionActivity target;

  public DetectionActivity_ViewBinding(DetectionActivity target) {
    // The lookups use the window's decor view as their root, so the content view must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public DetectionActivity_ViewBinding(DetectionActivity target, View source) {
    this.target = target;

    // tool_title comes from the imported com.xining.taxidriver.R, and the other ids come from
    // com.quavotia.taxidriver.R. Each lookup throws IllegalStateException if the id is missing or
    // the view is not of the expected type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolBar'", CustomToolBar.class);
    target.btnDetection = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.btn_detection, "field 'btnDetection'", Button.class);
    target.imgDingwei = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.img_dingwei, "field 'imgDingwei'", ImageView.class);
    target.imgJiedan = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.img_jiedan, "field 'imgJiedan'", ImageView.class);
    target.imgChangliang = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.img_changliang, "field 'imgChangliang'", ImageView.class);
    target.imgYuyin = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.img_yuyin, "field 'imgYuyin'", ImageView.class);
    target.detectionImg = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.detection_img, "field 'detectionImg'", ImageView.class);
    target.linDingwei = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.linDingwei, "field 'linDingwei'", LinearLayout.class);
    target.linJiedan = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.linJiedan, "field 'linJiedan'", LinearLayout.class);
    target.linXuanfuchuang = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.linXuanfuchuang, "field 'linXuanfuchuang'", LinearLayout.class);
    target.linYingliang = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.linYingliang, "field 'linYingliang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetectionActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are set to null, any handler or timer that still touches them, such as
    // audioGrabException in a countdown's onFinish, would fail with a NullPointerException.
    target.toolBar = null;
    target.btnDetection = null;
    target.imgDingwei = null;
    target.imgJiedan = null;
    target.imgChangliang = null;
    target.imgYuyin = null;
    target.detectionImg = null;
    target.linDingwei = null;
    target.linJiedan = null;
    target.linXuanfuchuang = null;
    target.linYingliang = null;
  }
}
