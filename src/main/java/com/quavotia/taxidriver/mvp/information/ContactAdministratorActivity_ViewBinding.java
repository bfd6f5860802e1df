/*
 * Connects ContactAdministratorActivity's view fields and click handling to an inflated layout,
 * and undoes that connection. The two-argument constructor finds each required view by id and
 * casts it to the field's type. For the three clickable views it also installs a debouncing
 * listener that forwards to target.onClick. It keeps its own references to those three views, so
 * unbind can remove their listeners after clearing the activity's fields.
 */
package com.quavotia.taxidriver.mvp.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xining.taxidriver.R;

public class ContactAdministratorActivity_ViewBinding implements Unbinder {
    /**
     * This is set to null by unbind; a second unbind call then throws.
     */
    private ContactAdministratorActivity target;

    private View ivBasetitleLeftView;
    private View tvAontactStartView;
    private View tvContactKefuView;

    public ContactAdministratorActivity_ViewBinding(ContactAdministratorActivity target) {
        // The decor view is the root for the lookups, so the activity's content view must already
        // be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ContactAdministratorActivity_ViewBinding(final ContactAdministratorActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the IllegalStateException that findRequiredView throws
        // when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onClick'");
        target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
        ivBasetitleLeftView = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the first one has
        // been handled. All three views share target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
        // These ids come from com.quavotia.taxidriver.R, while the imported R is
        // com.xining.taxidriver.R. Each id must match the one in the activity's annotation.
        target.tvDeptNameValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_dept_name_value, "field 'tvDeptNameValue'", TextView.class);
        target.tvDeptPersonValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_dept_person_value, "field 'tvDeptPersonValue'", TextView.class);
        target.tvCompanyValue = Utils.findRequiredViewAsType(source, com.quavotia.taxidriver.R.id.tv_company_value, "field 'tvCompanyValue'", TextView.class);
        view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_aontact_start, "field 'tvAontactStart' and method 'onClick'");
        target.tvAontactStart = Utils.castView(view, com.quavotia.taxidriver.R.id.tv_aontact_start, "field 'tvAontactStart'", TextView.class);
        tvAontactStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.quavotia.taxidriver.R.id.tv_contact_kefu, "field 'tvContactKefu' and method 'onClick'");
        target.tvContactKefu = Utils.castView(view, com.quavotia.taxidriver.R.id.tv_contact_kefu, "field 'tvContactKefu'", TextView.class);
        tvContactKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContactAdministratorActivity target = this.target;
        // Reading the field into a local and clearing it first makes unbind work only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBasetitleLeft = null;
        target.tvBasetitle = null;
        target.tvDeptNameValue = null;
        target.tvDeptPersonValue = null;
        target.tvCompanyValue = null;
        target.tvAontactStart = null;
        target.tvContactKefu = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        ivBasetitleLeftView.setOnClickListener(null);
        ivBasetitleLeftView = null;
        tvAontactStartView.setOnClickListener(null);
        tvAontactStartView = null;
        tvContactKefuView.setOnClickListener(null);
        tvContactKefuView = null;
    }
}
