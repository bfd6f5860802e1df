// Stand-in for the Baidu navigation SDK (navigation and a server, not served): what guidance reports while it
// runs; every callback is empty unless overridden.
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.ui.routeguide.model.RGLineItem;

import java.util.List;

public abstract class IBNaviListener {
    public enum Action { SHOW, UPDATE, HIDE }

    public enum MapStateMode { FOLLOW, BROWSE }

    public enum DayNightMode { DAY, NIGHT }

    public void onEnlargeMapUpdate(Action action, View view, String roadName, int remainDistance, String progress, Bitmap image) {
    }

    public void onMainSideBridgeUpdate(int type) {
    }

    public void onMapStateChange(MapStateMode mode) {
    }

    public void onPlayVoiceWhenCallingChanged(boolean play) {
    }

    public void onLaneInfoUpdate(Action action, List<RGLineItem> lines) {
    }

    public void onDayNightChanged(DayNightMode mode) {
    }

    public void onViaListRemainInfoUpdate(Message message) {
    }

    public void onGuideModeChanged(int mode) {
    }

    public void onPrefParkSearchChange(boolean search) {
    }

    public void onFastExitWayInfoUpdate(Action action, String name, int distance, String id) {
    }

    public void onCarLogoToEndRedLineChanged(boolean show) {
    }

    public void onPreferChanged(int preference) {
    }

    public void onYawingArriveViaPoint(int index) {
    }

    public void onNotificationShow(String text) {
    }

    public void onOverSpeed(int speed, int limit) {
    }

    public void onRemainInfoUpdate(int distance, int time) {
    }

    public void onLocationChange(BNaviLocation location) {
    }

    public void onVoiceModeChanged(int mode) {
    }

    public void onHeavyTraffic() {
    }

    public void onDiyVoiceModeChanged(int mode) {
    }

    public void onRoadEnlargeViewChanged(boolean show) {
    }

    public void onArriveDestination() {
    }

    public void onYawingSuccess() {
    }

    public void onStartYawing(String flag) {
    }

    public void onArrivedWayPoint(int index) {
    }

    public void onFullViewModeChanged(int mode) {
    }

    public void onGuideInfoUpdate(BNaviInfo info) {
    }

    public void onAutoScaleChanged(boolean auto) {
    }

    public void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> conditions) {
    }

    public void onRoadNameUpdate(String name) {
    }

    public void onHighWayInfoUpdate(Action action, BNHighwayInfo info) {
    }

    public void onGuideViewModeChanged(int mode) {
    }

    public void onSpeedUpdate(int speed, int limit) {
    }

    public void onNaviGuideEnd() {
    }
}
