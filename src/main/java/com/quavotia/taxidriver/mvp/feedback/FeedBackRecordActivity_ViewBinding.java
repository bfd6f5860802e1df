/*
 * Binds the record screen's title text, refresh layout and list to their fields by id under a root
 * view, and clears them in unbind. The title id comes from the plain R, com.xining.taxidriver.R,
 * while the list and refresh ids are qualified with com.quavotia.taxidriver.R. A missing or
 * mistyped view makes construction throw, and a second unbind throws.
 */
package com.quavotia.taxidriver.mvp.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xining.taxidriver.R;

public class FeedBackRecordActivity_ViewBinding implements Unbinder {
    private FeedBackRecordActivity target;

    public FeedBackRecordActivity_ViewBinding(FeedBackRecordActivity target) {
        // The decor view holds these views only once the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackRecordActivity_ViewBinding(FeedBackRecordActivity target, View source) {
        this.target = target;

        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBaseTitle'", TextView.class);
        target.feedBackRefresh = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.feed_back_refresh, "field 'feedBackRefresh'", SmartRefreshLayout.class);
        target.feedBackRecyclerview = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.feed_back_recyclerview, "field 'feedBackRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FeedBackRecordActivity target = this.target;
        // Only the first unbind passes this check, because target is nulled right after it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBaseTitle = null;
        target.feedBackRefresh = null;
        target.feedBackRecyclerview = null;
    }
}
