/*
 * Fetches the layer list once in initData and stores it in App. It then builds a pager adapter in
 * which every page creates its own MapView and requests that layer's points by type. Each map is
 * destroyed when the pager removes its page, and a new map with a new request is made when the
 * page is created again.
 */
package com.quavotia.taxidriver.mvp.thermal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.WeightedLatLng;
import com.baidu.mapapi.model.LatLng;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.App;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.databinding.ActivityThermalMapNewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order heat map: a tab per layer of the server's heat-map settings, each page a map showing
 * that layer's points as a heat overlay.
 */
public class ThermalMapActivity extends BaseActivity<IPresenter> {
    /**
     * Intent extra naming the layer to open on. It may be absent.
     */
    private static final String EXTRA_TYPE = "type";

    private ActivityThermalMapNewBinding binding;

    /** Opens the heat map, on the layer of this type when there is one. */
    public static void startActivity(Activity activity, String type) {
        // A null type matches no layer, so the first tab stays selected.
        activity.startActivity(new Intent(activity, ThermalMapActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_thermal_map_new;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ViewGroup content = getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        binding = ActivityThermalMapNewBinding.bind(content.getChildAt(0));
        binding.ivBasetitleLeft.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_basetitle)).setText(R.string.main_settings_thermal_map);
        // Tab titles come from getPageTitle once showLayers sets the adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void initData() {
        // Sends an empty parameter map. The answer replaces the config kept in App before the tabs
        // are built.
        RxUtils.decorateNetObservable(this, ApiService.getInstance().getGisConfig(new HashMap<>()))
                .subscribe(new RxNetObservable<ThermalConfigBean>(this) {
                    @Override
                    public void handleData(ThermalConfigBean bean) {
                        App.setThermalConfigBean(bean);
                        showLayers(bean.getLayers());
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(ThermalMapActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * An empty list gives a pager with no pages and no tabs.
     */
    private void showLayers(List<ThermalConfigBean.Layer> layers) {
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is fixed by the list captured here, so a later config needs a new
                // adapter.
                return layers.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return layers.get(position).getName();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A MapView created in code gets its lifecycle calls by hand, onCreate here and
                // onDestroy in destroyItem.
                MapView mapView = new MapView(ThermalMapActivity.this);
                mapView.onCreate(ThermalMapActivity.this, null);
                container.addView(mapView);
                // Runs every time a page is instantiated, including after the pager destroyed it
                // off screen, so the points are fetched again each time.
                loadLayer(mapView, layers.get(position).getType());
                return mapView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view before destroying it, which pairs with addView in
                // instantiateItem.
                container.removeView((View) object);
                ((MapView) object).onDestroy();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page object is the MapView itself, so comparing identity finds it.
                return view == object;
            }
        });
        // equals against a null extra is always false. The loop does not stop at a match, so when
        // two layers share the type the later one stays selected. Example: for layers a, b and
        // type "b", page 1 is selected.
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getType().equals(type)) {
                binding.viewPager.setCurrentItem(i);
            }
        }
    }

    /** Loads the points of one layer onto its page's map. */
    private void loadLayer(MapView mapView, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        RxUtils.decorateNetObservable(this, ApiService.getInstance().getGisData(map))
                .subscribe(new RxNetObservable<List<ThermalDataBean>>(this) {
                    @Override
                    public void handleData(List<ThermalDataBean> points) {
                        // A heat map needs at least one point.
                        if (points == null || points.isEmpty()) return;
                        List<WeightedLatLng> data = new ArrayList<>();
                        for (ThermalDataBean p : points) {
                            // Each point's order count becomes its weight in the heat map.
                            data.add(new WeightedLatLng(new LatLng(p.getLatitude(), p.getLongitude()), p.getCount()));
                        }
                        // Each MapView gets only one load, so each map holds one heat overlay.
                        mapView.getMap().addHeatMap(new HeatMap.Builder().weightedData(data).build());
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // On an error the page keeps a plain map with no overlay.
                        Toast.makeText(ThermalMapActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
