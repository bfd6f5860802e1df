// Stand-in for the Baidu navigation SDK (navigation and a server, not served): taps on the guidance view;
// every callback is empty unless overridden.
package com.baidu.navisdk.adapter;

public abstract class IBNaviViewListener {
    public enum Action { ContinueNavi, OpenSetting }

    public void onMainInfoPanCLick() {
    }

    public void onZoomLevelChange(int level) {
    }

    public void onNaviSettingClick() {
    }

    public void onBottomBarClick(Action action) {
    }

    public void onFullViewWindowClick(boolean show) {
    }

    public void onMapClicked(double x, double y) {
    }

    public void onNaviTurnClick() {
    }

    public void onNaviBackClick() {
    }

    public void onFullViewButtonClick(boolean show) {
    }

    public void onRefreshBtnClick() {
    }

    public void onMapMoved() {
    }

    public void onFloatViewClicked() {
    }
}
