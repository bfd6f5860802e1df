/*
 * Assigns each of FeedBackActivity's nine annotated view fields by looking up its id under a root
 * view, and nulls them all again in unbind. The one-argument constructor takes the activity
 * window's decor view as that root, so the layout must already be set. A lookup throws when its
 * view is absent or has another type, and unbind can run only once.
 */
package com.quavotia.taxidriver.mvp.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;

/**
 * Here the plain R is com.xining.taxidriver.R, used for the title ids; the form's ids are fully
 * qualified from com.quavotia.taxidriver.R.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the decor view as root, which holds views only after the activity's content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when the lookup fails.
        target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
        target.ivBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_left, "field 'ivBaseTitleLeft'", ImageView.class);
        target.etContent = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.et_content, "field 'etContent'", EditText.class);
        target.tvContentLength = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvMyFeedbackRecord = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_my_feedback_record, "field 'tvMyFeedbackRecord'", TextView.class);
        target.feedBtnType1 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.feed_btn_type1, "field 'feedBtnType1'", TextView.class);
        target.feedBtnType2 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.feed_btn_type2, "field 'feedBtnType2'", TextView.class);
        target.feedBtnType3 = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.feed_btn_type3, "field 'feedBtnType3'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // target is cleared before the fields, so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBasetitle = null;
        target.ivBaseTitleLeft = null;
        target.etContent = null;
        target.tvContentLength = null;
        target.tvSubmit = null;
        target.tvMyFeedbackRecord = null;
        target.feedBtnType1 = null;
        target.feedBtnType2 = null;
        target.feedBtnType3 = null;
    }
}
