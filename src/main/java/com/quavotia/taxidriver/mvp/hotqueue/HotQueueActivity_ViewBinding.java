/*
 * Binds the hot queue screen's views into HotQueueActivity's fields and clears them again. The
 * one-argument constructor looks the views up under the activity window's decor view, so the
 * layout must be set first. Each lookup requires the view to exist with the given type and fails
 * otherwise. unbind sets every field back to null and can run only once per binding.
 */
package com.quavotia.taxidriver.mvp.hotqueue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;

public class HotQueueActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private HotQueueActivity target;

  public HotQueueActivity_ViewBinding(HotQueueActivity target) {
    // The content view must already be set on the activity, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HotQueueActivity_ViewBinding(HotQueueActivity target, View source) {
    this.target = target;

    // The title views use com.xining.taxidriver.R ids, and the queue views use
    // com.quavotia.taxidriver.R ids. These must match the ids in the inflated layout.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.ivBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_left, "field 'ivBaseTitleLeft'", ImageView.class);
    target.tvHotQueueName = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_hot_queue_name, "field 'tvHotQueueName'", TextView.class);
    // This field is looked up as a ProgressBar even though its name begins with tv.
    target.tvHotQueueProgress = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_hot_queue_progress, "field 'tvHotQueueProgress'", ProgressBar.class);
    target.tvHotQueueStatus = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_hot_queue_status, "field 'tvHotQueueStatus'", TextView.class);
    target.linHotQueue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.lin_hot_queue, "field 'linHotQueue'", LinearLayout.class);
    target.tvHotQueueNumber1 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_hot_queue_number1, "field 'tvHotQueueNumber1'", TextView.class);
    target.tvHotQueueNumber2 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_hot_queue_number2, "field 'tvHotQueueNumber2'", TextView.class);
    target.tvHotQueueContent = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_hot_queue_content, "field 'tvHotQueueContent'", TextView.class);
    target.btnHotQueueStatus = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.btn_hot_queue_status, "field 'btnHotQueueStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HotQueueActivity target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.tvBasetitle = null;
    target.ivBaseTitleLeft = null;
    target.tvHotQueueName = null;
    target.tvHotQueueProgress = null;
    target.tvHotQueueStatus = null;
    target.linHotQueue = null;
    target.tvHotQueueNumber1 = null;
    target.tvHotQueueNumber2 = null;
    target.tvHotQueueContent = null;
    target.btnHotQueueStatus = null;
  }
}
