/*
 * Connects BaseWebActivity's title-bar views, progress bar, WebView and contact placeholder to the
 * views in its layout, and routes taps on the title-bar back arrow to onViewClicked. The
 * constructor looks up each required id under a root view and stores the cast view in the
 * activity; unbind clears those fields and detaches the one listener. unbind must run exactly
 * once; a second call throws.
 */
package com.quavotia.taxidriver.mvp.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
    private BaseWebActivity target;

    /**
     * Kept only so unbind can remove the arrow's click listener.
     */
    private View ivBasetitleLeftView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public BaseWebActivity_ViewBinding(BaseWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the quoted text only names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
        target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
        ivBasetitleLeftView = view;
        // The debouncing listener ignores a repeated tap arriving before the first is handled, so
        // rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle'");
        target.tvBasetitle = Utils.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight'");
        target.tvBasetitleRight = Utils.castView(view, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_basetitle_right, "field 'ivBasetitleRight'");
        target.ivBasetitleRight = Utils.castView(view, R.id.iv_basetitle_right, "field 'ivBasetitleRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_basetitle, "field 'clBasetitle'");
        target.clBasetitle = Utils.castView(view, R.id.cl_basetitle, "field 'clBasetitle'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.pb_real_name, "field 'pbRealName'");
        target.pbRealName = Utils.castView(view, com.quavotia.taxidriver.R.id.pb_real_name, "field 'pbRealName'", ProgressBar.class);
        view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.wv_main, "field 'webView'");
        target.webView = Utils.castView(view, com.quavotia.taxidriver.R.id.wv_main, "field 'webView'", WebView.class);
        // Stored as a plain View with no cast, since the activity's field is typed View.
        view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.wb_contact_place, "field 'wb_contact_place'");
        target.wb_contact_place = view;
    }

    @Override
    public void unbind() {
        // The field is nulled before clearing the activity so a second unbind throws instead of
        // running again.
        BaseWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBasetitleLeft = null;
        target.tvBasetitle = null;
        target.tvBasetitleRight = null;
        target.ivBasetitleRight = null;
        target.clBasetitle = null;
        target.pbRealName = null;
        target.webView = null;
        target.wb_contact_place = null;

        // Detaching the listener drops the reference it captured to the activity.
        ivBasetitleLeftView.setOnClickListener(null);
        ivBasetitleLeftView = null;
    }
}
