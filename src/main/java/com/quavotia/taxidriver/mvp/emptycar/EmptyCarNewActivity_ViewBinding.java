/*
 * Looks up each of the activity's seven annotated views by id under a root view and assigns it to
 * the matching field, then clears those fields again in unbind. The one-argument constructor uses
 * the activity window's decor view as the root, so the content view must already be set. unbind
 * can run only once; a second call throws.
 */
package com.quavotia.taxidriver.mvp.emptycar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavotia.taxidriver.R;

public class EmptyCarNewActivity_ViewBinding implements Unbinder {
    private EmptyCarNewActivity target;

    public EmptyCarNewActivity_ViewBinding(EmptyCarNewActivity target) {
        // With the decor view as root, setContentView must have run already, or the lookups below
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    public EmptyCarNewActivity_ViewBinding(EmptyCarNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent under source
        // or the view has another class; the quoted field name appears only in that message.
        target.mvEmpty = Utils.findRequiredViewAsType(source, R.id.mv_empty, "field 'mvEmpty'", MapView.class);
        // The title ids come from com.xining.taxidriver.R and the rest from
        // com.quavotia.taxidriver.R, matching the annotations on the activity.
        target.tvBasetitle = Utils.findRequiredViewAsType(source, com.xining.taxidriver.R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
        target.rvStationList = Utils.findRequiredViewAsType(source, R.id.rv_station_list, "field 'rvStationList'", RecyclerView.class);
        target.tvBasetitleRight = Utils.findRequiredViewAsType(source, com.xining.taxidriver.R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
        target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvNumCar = Utils.findRequiredViewAsType(source, R.id.tv_num_car, "field 'tvNumCar'", TextView.class);
    }

    @Override
    public void unbind() {
        EmptyCarNewActivity target = this.target;
        // Because target is nulled before the fields, a second unbind reaches this check and
        // throws instead of repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mvEmpty = null;
        target.tvBasetitle = null;
        target.rvStationList = null;
        target.tvBasetitleRight = null;
        target.tvCurrentLocation = null;
        target.tvDistance = null;
        target.tvNumCar = null;
    }
}
