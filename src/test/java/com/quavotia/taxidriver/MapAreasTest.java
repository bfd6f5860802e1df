/*
 * Runs the hot-zone queue, empty-car station and order heat-map screens under Robolectric against
 * the shared TestBackend. Each test logs in its own driver, seeds zones, stations or heat layers
 * through AREAS, and places the driver with LocationClient.setPosition before building a screen.
 * Answers reach the views asynchronously, so every check first polls with TestBackend.await until
 * the expected text, count or selection shows up. LocationClient's position is static and shared
 * by all tests, so the @After step puts it back after each one.
 */
package com.quavotia.taxidriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.WeightedLatLng;
import com.google.android.material.tabs.TabLayout;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_map.model.CustomLocation;
import com.quavotia.lib_map.utils.LocationHelperByBDMap;
import com.quavotia.taxidriver.mvp.emptycar.EmptyCarAdapter;
import com.quavotia.taxidriver.mvp.emptycar.EmptyCarNewActivity;
import com.quavotia.taxidriver.mvp.hotqueue.HotQueueActivity;
import com.quavotia.taxidriver.mvp.thermal.ThermalMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.MapAreas;

/** The hot-zone queue, the empty cars at stations and the order heat map, from the located driver. */
@RunWith(RobolectricTestRunner.class)
public class MapAreasTest {
    /**
     * Built once for the whole class over the shared backend. Each test uses its own zone id (F1,
     * F2) and its own phone number, so what one test adds does not match another test's lookups.
     */
    private static final MapAreas AREAS = MapAreas.of(TestBackend.BACKEND);

    @After
    public void backToAFix() {
        // Moves the located position back to one fixed point after each test, so the next test
        // does not start from a position this test set.
        LocationClient.setPosition(36.6171, 101.7782, "");
    }

    private static String text(Activity screen, int id) {
        // Assumes the id names a TextView; any other view type throws ClassCastException here.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the queue screen at this place, once its zone lookup has come back. */
    private static HotQueueActivity queueAt(double lat, double lng, String expectedStatus) {
        // Set before the activity is built, because the screen starts its zone lookup during
        // setup().
        LocationClient.setPosition(lat, lng, "");
        HotQueueActivity screen = Robolectric.buildActivity(HotQueueActivity.class).setup().get();
        // Waits on the status text because the lookup answers after setup() has returned; a caller
        // that passes a status the screen never shows blocks here until await gives up.
        TestBackend.await(() -> text(screen, R.id.tv_hot_queue_status).equals(expectedStatus));
        return screen;
    }

    @Test
    public void joiningTheQueueOfTheZoneShowsThePlaceThenQuitLeavesIt() {
        TestBackend.loggedInDriver("13922220001", "孙师傅");
        // Corners are longitude,latitude pairs: the rectangle spans 101.80–101.82 east and
        // 36.60–36.62 north, so the driver later placed at 36.61, 101.81 falls inside it.
        AREAS.addHotZone("F1", "火车站热区", "101.80,36.60;101.82,36.60;101.82,36.62;101.80,36.62");
        // Another card joins first, so this driver will be second of two once queued.
        AREAS.joinQueue("F1", "SC99999999");
        HotQueueActivity screen = queueAt(36.61, 101.81, "未排队");
        assertEquals("火车站热区", text(screen, R.id.tv_hot_queue_name));
        assertEquals("加入排队", text(screen, R.id.btn_hot_queue_status));

        // The same button joins and quits; its label tells which action the next click takes.
        screen.findViewById(R.id.btn_hot_queue_status).performClick();
        TestBackend.await(() -> text(screen, R.id.tv_hot_queue_status).equals("已排队"));
        // With SC99999999 already queued, this driver's place is 2 and the total shown beside it
        // is 2.
        assertEquals("2", text(screen, R.id.tv_hot_queue_number1));
        assertEquals("/2", text(screen, R.id.tv_hot_queue_number2));
        assertEquals("退出排队", text(screen, R.id.btn_hot_queue_status));

        screen.findViewById(R.id.btn_hot_queue_status).performClick();
        TestBackend.await(() -> text(screen, R.id.tv_hot_queue_status).equals("未排队"));
        assertEquals("加入排队", text(screen, R.id.btn_hot_queue_status));
    }

    @Test
    public void outsideEveryZoneTheButtonIsHiddenAndAJoinRefusedToasts() {
        TestBackend.loggedInDriver("13922220002", "周师傅");
        // Only F1 exists at this point, and 30.0, 110.0 lies outside it. The status arrives before
        // the zone name, so the name is awaited separately on the next line.
        HotQueueActivity outside = queueAt(30.0, 110.0, "未排队");
        TestBackend.await(() -> text(outside, R.id.tv_hot_queue_name).equals("当前不在热区"));
        assertEquals("不在热区无法排队", text(outside, R.id.tv_hot_queue_content));
        // The button is hidden with INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, outside.findViewById(R.id.btn_hot_queue_status).getVisibility());

        // This zone is added only now, so the earlier lookup at 30.0, 110.0 could not have found
        // it.
        AREAS.addHotZone("F2", "机场热区", "102.00,36.50;102.02,36.50;102.02,36.52;102.00,36.52");
        HotQueueActivity inside = queueAt(36.51, 102.01, "未排队");
        // Queued meanwhile from another phone of the same driver: the server refuses a second join.
        AREAS.joinQueue("F2", UserInfoStore.INSTANCE.getServiceCardNo());
        // The screen still shows the not-queued state from before the server-side join, so the
        // click sends a join that the server then refuses.
        inside.findViewById(R.id.btn_hot_queue_status).performClick();
        TestBackend.await(() -> "已在排队中".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("已在排队中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLocationErrorLooksNothingUpAndClearsTheCachedFix() {
        TestBackend.loggedInDriver("13922220003", "吴师傅");
        // A non-null fix is put in first, so the helper clearing it can be seen.
        LocationHelperByBDMap.customLocation = new CustomLocation();
        // The positions set elsewhere are not used while this error code is set.
        LocationClient.setError(62);
        HotQueueActivity screen = Robolectric.buildActivity(HotQueueActivity.class).setup().get();
        // The helper sets its static fix to null when location fails; the screen builds without
        // waiting for that.
        TestBackend.await(() -> LocationHelperByBDMap.customLocation == null);
        assertNull(LocationHelperByBDMap.customLocation);
        // No lookup ran: the zone name stays empty and the progress view stays visible.
        assertEquals("", text(screen, R.id.tv_hot_queue_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_hot_queue_progress).getVisibility());
    }

    @Test
    public void emptyCarsListsTheStationsInTwoColumnsAndATapChoosesOne() {
        TestBackend.loggedInDriver("13922220004", "郑师傅");
        // Stations are listed in the order they are added; the airport added second is expected at
        // adapter position 1.
        AREAS.addStation("火车站", 36.61, 101.81, 0.5);
        AREAS.addStation("曹家堡机场", 36.51, 102.04, 1.0);
        EmptyCarNewActivity screen = Robolectric.buildActivity(EmptyCarNewActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_station_list);
        EmptyCarAdapter adapter = (EmptyCarAdapter) list.getAdapter();
        // The adapter is filled when the station answer arrives, after setup() has returned.
        TestBackend.await(() -> adapter.getData().size() == 2);
        assertEquals("空车分布", text(screen, R.id.tv_basetitle));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // Position 1 is the second station added.
        View airport = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("曹家堡机场", ((TextView) airport.findViewById(R.id.tv_station_name)).getText().toString());
        airport.performClick();
        // The view holder is fetched again on each poll, since it may be null or replaced while
        // the list lays out after the click.
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.isSelected());
        // Choosing a station puts its name in the current-location line.
        assertEquals("曹家堡机场", text(screen, R.id.tv_current_location));
        assertEquals("站内空车：", text(screen, R.id.tv_distance));
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.isSelected());
        // Selection is exclusive: the station at position 0 is no longer selected.
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }

    @Test
    public void theHeatMapHasATabPerLayerAndEachMapOnlyItsPoints() {
        TestBackend.loggedInDriver("13922220005", "王师傅");
        // One tab per layer, in the order added; "now" and "book" are the keys points are filed
        // under.
        AREAS.addHeatLayer("实时订单", "now");
        AREAS.addHeatLayer("预约订单", "book");
        // One point for the first layer and two for the second; the weights 12, 3 and 5 let the
        // test tell which points reached a map.
        AREAS.addHeatPoint("now", 36.61, 101.81, 12);
        AREAS.addHeatPoint("book", 36.51, 102.04, 3);
        AREAS.addHeatPoint("book", 36.62, 101.77, 5);
        ThermalMapActivity screen = Robolectric.buildActivity(ThermalMapActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Tabs appear only after the layer list comes back.
        TestBackend.await(() -> tabs.getTabCount() == 2);
        assertEquals("预约订单", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Waits until the pager holds both pages and the second page's map has received its heat
        // map.
        TestBackend.await(() -> pager.getChildCount() == 2
                && ((MapView) pager.getChildAt(1)).getMap().getHeatMap() != null);
        assertEquals(1, pager.getCurrentItem());
        HeatMap heat = ((MapView) pager.getChildAt(1)).getMap().getHeatMap();
        // Only the two "book" points: the "now" point with weight 12 stays off this map.
        assertEquals(2, heat.getData().size());
        WeightedLatLng first = heat.getData().get(0);
        // The first point is the first one added to "book": 36.51 with weight 3.
        assertEquals(36.51, first.latLng.latitude, 1e-9);
        assertEquals(3.0, first.intensity, 1e-9);

        // The title's back arrow finishes the screen.
        screen.findViewById(R.id.iv_basetitle_left).performClick();
        assertTrue(screen.isFinishing());
    }
}
