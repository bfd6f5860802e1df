/*
 * Shows the driver's place in the queue of the hot zone they stand in, and lets them join or leave
 * that queue. One location fix from initLocation feeds findPointInArea. Its answer arrives in
 * getFindPointInArea, which either records the zone's fenceId and asks for the queue position or
 * shows that the driver is outside any zone. getHotZoneQueueLocation then fills the position views
 * and sets notInQueue, which decides whether the button joins or quits. After a successful join or
 * quit, the zone lookup runs again with the stored coordinates, so the whole chain refreshes the
 * screen.
 */
package com.quavotia.taxidriver.mvp.hotqueue;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quavotia.common.model.bean.BaseDriverInfo;
import com.quavotia.common.model.bean.FindPointBean;
import com.quavotia.common.model.bean.HotZoneQueueLocationBean;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_map.interfaces.CustomLocationListener;
import com.quavotia.lib_map.model.CustomLocation;
import com.quavotia.lib_map.utils.LocationHelperByBDMap;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.hotqueue.contract.HotQueueContract;
import com.quavotia.taxidriver.mvp.hotqueue.presenter.HotQueuePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 热区排队
 */
public class HotQueueActivity extends BaseActivity<HotQueuePresenter> implements HotQueueContract.View {
    /**
     * The title bar ids come from the com.xining.taxidriver R class, unlike the queue views below.
     */
    @BindView(com.xining.taxidriver.R.id.iv_basetitle_left)
    ImageView ivBaseTitleLeft;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBasetitle;

    @BindView(R.id.tv_hot_queue_name)
    TextView tvHotQueueName;
    /**
     * This is a ProgressBar despite its name; it is hidden once the zone lookup answers and shown
     * again when the driver is queued.
     */
    @BindView(R.id.tv_hot_queue_progress)
    ProgressBar tvHotQueueProgress;
    @BindView(R.id.tv_hot_queue_status)
    TextView tvHotQueueStatus;

    @BindView(R.id.lin_hot_queue)
    LinearLayout linHotQueue;
    @BindView(R.id.tv_hot_queue_number1)
    TextView tvHotQueueNumber1;
    @BindView(R.id.tv_hot_queue_number2)
    TextView tvHotQueueNumber2;
    @BindView(R.id.tv_hot_queue_content)
    TextView tvHotQueueContent;
    @BindView(R.id.btn_hot_queue_status)
    TextView btnHotQueueStatus;
    /**
     * True means the driver is not queued and the button will join. Set from the
     * queue-location result.
     */
    private boolean notInQueue;
    private LocationHelperByBDMap mLocationHelper;
    /**
     * Last location fix. Join and quit reuse these values rather than asking for a new fix, and
     * both stay 0.0 until the first fix arrives.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Zone id from the latest successful lookup; it stays null until a zone is found, and the
     * button does nothing while it is null.
     */
    private String fenceId;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        // No custom transition mode is supplied, and the override toggle below is off.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hot_queue;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("热区排队");

        // 初始化位置
        initLocation();

        // 初始化点击
        initOnClick();
    }

    private void initOnClick() {
        // Sends join or quit for the current fence. The choice follows notInQueue as set by the
        // last queue-location result.
        btnHotQueueStatus.setOnClickListener(v -> {
            // Taps are ignored until a hot zone has been found, because both requests need its id.
            if (fenceId == null) return;

            // Join and quit send the same body: fenceId plus a BaseDriverInfo holding only the
            // service card number.
            BaseDriverInfo info = new BaseDriverInfo();
            info.setServiceNo(UserInfoStore.INSTANCE.getServiceCardNo());
            Map<String, Object> map = new HashMap<>();
            map.put("fenceId", fenceId);
            map.put("baseDriverInfo", info);
            if (notInQueue) {
                mPresenter.joinHotZoneQueue(map);
            } else {
                mPresenter.quitHotZoneQueue(map);
            }
        });
    }

    private void initLocation() {
        // The null check stops repeated calls from creating a second helper or starting a second
        // location request.
        if (mLocationHelper == null) {
            mLocationHelper = new LocationHelperByBDMap(new CustomLocationListener() {
                @Override
                public void handleLocation(CustomLocation location) {
                    // Without a fix no zone can be looked up, so the screen keeps its layout
                    // defaults and only a toast explains (no location, cannot join the queue).
                    if (location == null) {
                        Toast.makeText(mContext, "未获取到定位，无法加入排队", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    mLatitude = location.getLatitude();
                    mLongitude = location.getLongitude();

                    findPointInArea(mLatitude, mLongitude);
                }

                @Override
                public void handleErr(String errMsg) {
                    // On a location error the helper's static cached customLocation is cleared,
                    // and no zone lookup is started.
                    if (LocationHelperByBDMap.customLocation != null) {
                        LocationHelperByBDMap.customLocation = null;
                    }
                }
            }, true);
            mLocationHelper.doLocation();
        }
    }

    private void findPointInArea(Double latitude, Double longitude) {
        Map<String, Object> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        // 查询热区
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        // The answer to this lookup arrives in getFindPointInArea.
        mPresenter.findPointInArea(map);
    }

    @Override
    protected void initData() {
        ivBaseTitleLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new HotQueuePresenter(this);
    }

    @Override
    public void getHotZoneQueueLocation(HotZoneQueueLocationBean bean) {
        if (bean != null) {
            // A currentLocation of -1 means the driver is not in this zone's queue. Any other
            // value is a position shown against the queue length: 3 and 10 show "3" and "/10".
            if (bean.getCurrentLocation() != -1) {
                tvHotQueueNumber1.setText(bean.getCurrentLocation() + "");
                tvHotQueueNumber2.setText("/" + bean.getQueueLength());
                tvHotQueueStatus.setText("已排队");
                tvHotQueueStatus.setTextColor(Color.parseColor("#5DA0FF"));
                tvHotQueueProgress.setVisibility(View.VISIBLE);
                btnHotQueueStatus.setText("退出排队");
                tvHotQueueNumber1.setVisibility(View.VISIBLE);

                // The driver is queued, so the next button tap quits.
                notInQueue = false;
            } else {
                // Not queued: the position view is hidden, tvHotQueueNumber2 carries the message
                // instead, and the next tap joins.
                tvHotQueueNumber2.setText("不在热区队列中");
                tvHotQueueNumber1.setVisibility(View.GONE);
                btnHotQueueStatus.setText("加入排队");
                tvHotQueueStatus.setText("未排队");
                tvHotQueueStatus.setTextColor(Color.parseColor("#636363"));

                notInQueue = true;
            }
        }
    }

    @Override
    public void getFindPointInArea(FindPointBean bean) {
        // A null result means the location lies in no hot zone.
        if (bean != null) {
            tvHotQueueProgress.setVisibility(View.GONE);
            tvHotQueueName.setText(bean.getFenceName());
            fenceId = bean.getFenceId();

            BaseDriverInfo info = new BaseDriverInfo();
            info.setServiceNo(UserInfoStore.INSTANCE.getServiceCardNo());
            Map<String, Object> map = new HashMap<>();
            map.put("fenceId", bean.getFenceId());
            map.put("baseDriverInfo", info);
            // Asks for the queue position in the zone just found; the answer arrives in
            // getHotZoneQueueLocation.
            mPresenter.getHotZoneQueueLocation(map);
        } else {
            tvHotQueueName.setText("当前不在热区");
            tvHotQueueProgress.setVisibility(View.GONE);
            tvHotQueueStatus.setText("未排队");
            tvHotQueueNumber2.setText("当前无法排队");
            tvHotQueueNumber1.setVisibility(View.GONE);
            tvHotQueueContent.setText("不在热区无法排队");
            // INVISIBLE hides the button but keeps its space in the layout.
            btnHotQueueStatus.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void joinHotZoneQueue(Boolean bool) {
        // Only a true reply refreshes the screen; a false reply changes nothing.
        if (bool) {
            findPointInArea(mLatitude, mLongitude);
        }
    }

    @Override
    public void quitHotZoneQueue(Boolean bool) {
        // Same refresh as after joining, using the stored coordinates rather than a new fix.
        if (bool) {
            findPointInArea(mLatitude, mLongitude);
        }
    }
}
