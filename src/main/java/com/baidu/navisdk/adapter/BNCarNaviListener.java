/*
 * Gives an empty body for every IBNCarNaviListener callback, so an app can subclass it and
 * override only the events it needs. UserCarNaviMessageControl.setListener takes this type and
 * forwards each event to it.
 */
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.sl.BNWayPointInfo;

/**
 * 路线规划事件监听器
 */

public class BNCarNaviListener implements IBNCarNaviListener {

	/**
	 * When driven by UserCarNaviMessageControl, this receives (true, 1) on success or (false,
	 * errorCode) after a failed route plan.
	 */
	@Override
	public void endPositionChangeEnd(boolean isSuccess, int code) {

	}

	@Override
	public void endPositionChangeStart(BNRoutePlanNode node) {

	}

	@Override
	public void onArriveDest() {

	}

	@Override
	public void onArrivedWayPoin(BNWayPointInfo info, int index) {

	}

	@Override
	public void onMainRouteChanged(int routeIndex) {

	}

	@Override
	public void onPointRemainInfoUpdate(int remainDistance, int remainTime, BNWayPointInfo info) {

	}

	@Override
	public void onRemainInfoUpdate(int remainDistance, int remainTime) {

	}

	@Override
	public void onRoutePlanFailed(int errorCode) {

	}

	@Override
	public void onRoutePlanStart() {

	}

	@Override
	public void onRoutePlanSuccess() {

	}

	@Override
	public void onStartYawing() {

	}

	@Override
	public void onUserLocationUpdate(BNRoutePlanNode location) {

	}

	@Override
	public void onYawingSuccess() {

	}

	@Override
	public void startPositionChangeEnd(boolean isSuccess, int code) {

	}

	@Override
	public void startPositionChangeStart() {

	}

	@Override
	public void syncPassengerRouteInfo(boolean isSucess) {

	}

	@Override
	public void wayPositionChangeEnd(boolean isSuccess, int code) {

	}

	@Override
	public void wayPositionChangeStart() {

	}
}
