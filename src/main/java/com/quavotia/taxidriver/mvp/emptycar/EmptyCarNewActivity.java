/*
 * Shows a Baidu map above a two-column grid of stations, and fills that grid from the presenter's
 * station list. initViews sets up the title bar, creates the map view and the grid, and records
 * the map's starting zoom. initData then asks the presenter for stations, and stationListSuccess
 * copies the result into dataList and hands it to the adapter. Tapping a station stores its radius
 * and coordinates in fields and updates the header text and the adapter's selection state. The
 * activity forwards its own resume, pause and destroy callbacks to the map view.
 */
package com.quavotia.taxidriver.mvp.emptycar;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polygon;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_update.utils.DensityUtil;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.order.contract.EmptyContract;
import com.quavotia.taxidriver.mvp.order.presenter.EmptyCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmptyCarNewActivity extends BaseActivity<EmptyCarPresenter> implements EmptyContract.View {

    public static final String TAG = "jsc_EmptyCarNewActivity";
    /**
     * Fully opaque ARGB colour; the fill below uses alpha 25 of 255, roughly 10 percent opacity.
     */
    private static final int STROKE_COLOR = Color.argb(255, 255, 210, 184);
    private static final int FILL_COLOR = Color.argb(25, 255, 126, 51);

    @BindView(R.id.mv_empty)
    MapView mvEmpty;
    @BindView(R.id.tv_num_car)
    TextView tvNumCar;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle_right)
    TextView tvBasetitleRight;


    // 地图状态缩放级别
    private float mZoom;
    private EmptyCarAdapter mEmptyCarAdapter;
    @BindView(R.id.rv_station_list)
    RecyclerView rvStationList;
    private boolean isFirst = true;
    private boolean isStartLocation = true;
    private boolean isMarkerRefresh = true;
    private double currentSelectLatitude;
    private double currentSelectLongitude;
    private BaiduMap mAMap;
    private boolean isUserActiveTrigger = true;
    private Marker fixedCenterMarker = null;
    // 当前选中站点的半径
    private Double mRadius = 0.5;
    private Marker mMarker;
    private List<EmptyCarsBean> dataList = new ArrayList<>();
    private boolean mIsMove = false;
    HashMap<Polygon, EmptyCarsBean> mPolygonMap = new HashMap<>();
    boolean isFirst2 = true;
    private Boolean isInsideTheFence = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_empty_car_new;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("\u7a7a\u8f66\u5206\u5e03");

        tvBasetitleRight.setText("\u70b9\u51fb\u5237\u65b0");
        tvBasetitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Bounds must be set before setCompoundDrawables, which draws with the drawable's existing
        // bounds rather than its intrinsic size; without them the icon would not show.
        Drawable attention = getResources().getDrawable(R.drawable.empty_refresh);
        attention.setBounds(0, 0, attention.getMinimumWidth(), attention.getMinimumHeight());
        tvBasetitleRight.setCompoundDrawables(attention, null, null, null);
        // The gap between icon and text is 6 dp, converted to pixels for the current screen
        // density.
        tvBasetitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(this, 6));

        tvBasetitleRight.setOnClickListener(v -> {
        });

        // Creation is forwarded to the map view before its map is read; onResume, onPause and
        // onDestroy below forward the rest of its lifecycle.
        mvEmpty.onCreate(this, savedInstanceState);
        mAMap = mvEmpty.getMap();
        initRv();
        initHeadDefault();

        // Read after the map is obtained, so it holds the map's zoom level at startup.
        mZoom =mAMap.getMapStatus().zoom;
    }

    private void initRv() {
        rvStationList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is built over dataList; stationListSuccess later clears and refills that
        // list and also calls setData.
        mEmptyCarAdapter = new EmptyCarAdapter(this,dataList);
        rvStationList.setAdapter(mEmptyCarAdapter);
        mEmptyCarAdapter.setOnItemClickListener((view, position) -> {
            isInsideTheFence = true;
            mIsMove = false;
            // Reads from the adapter's own list, so the position indexes what the grid currently
            // displays.
            EmptyCarsBean bean = mEmptyCarAdapter.getDataList().get(position);
            mRadius = bean.getRadius();

            tvCurrentLocation.setText(bean.getStationName());
            tvDistance.setText("\u7ad9\u5185\u7a7a\u8f66\uff1a");

            // The coordinates are only stored here; this listener neither moves nor redraws the
            // map.
            currentSelectLatitude = bean.getLatitude();
            currentSelectLongitude = bean.getLongitude();

            mEmptyCarAdapter.onItemClickStatus(position);
        });
    }


    /**
     * 默认显示当前位置附近
     */
    private void initHeadDefault() {
        tvCurrentLocation.setText("\u5f53\u524d\u4f4d\u7f6e\u9644\u8fd1");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new EmptyCarPresenter(this);
    }

    @Override
    protected void initData() {
        // Requests stations with a null argument; the reply arrives in stationListSuccess.
        mPresenter.getStationList(null);
    }

    @Override
    public void stationListSuccess(List<EmptyCarsBean> beans) {
        // Clearing first replaces the previous stations instead of appending, so a repeated
        // response does not duplicate entries; an empty list leaves the grid empty.
        dataList.clear();
        dataList.addAll(beans);
        mEmptyCarAdapter.setData(beans);
    }

    @Override
    public void nearByCarSuccess(List<NearByCarBean> beans) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvEmpty.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused here, and destroyed in onDestroy, before calling super, mirroring
        // onResume, which resumes it after super.
        mvEmpty.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mvEmpty.onDestroy();
        super.onDestroy();
    }


}
