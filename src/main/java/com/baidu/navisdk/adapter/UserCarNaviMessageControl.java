/*
 * Stands between the navigation engine's route events and an optional app-supplied
 * BNCarNaviListener. Every callback is forwarded when a listener is set, some are also logged
 * through MapLogUtil, and a pending start, end, way-point or passenger-route change is held in
 * type. A ...Start call records the change. A route-plan success or failure, or a main-route
 * change while b.U() is true, then closes it with the matching ...End call, and each closing call
 * returns type to INVALID. routeRevert marks the next plan outcome for extra revert logging.
 */
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.sl.BNWayPointInfo;
import com.baidu.navisdk.adapter.sl.MapLogUtil;
import com.baidu.navisdk.adapter.sl.orderstate.BNOrderStateManager;
import com.baidu.navisdk.adapter.sl.orderstate.BNSendPassengerOrderState;
import com.baidu.navisdk.ui.routeguide.b;

public class UserCarNaviMessageControl implements IBNCarNaviListener {

	private BNCarNaviListener mCarNaviListener;
	/**
	 * INVALID means no change is waiting for a route-plan result.
	 */
	enum RouteChangeType{
		INVALID,StartPositionChange,EndPositionChange,WayPositionChange,SyncPassengerRoute,
	}
	private RouteChangeType type = RouteChangeType.INVALID;
	/**
	 * Set by routeRevert and cleared only when a plan succeeds or fails, so onRoutePlanStart logs
	 * the revert but keeps the flag.
	 */
	private boolean isRouteRevert = false;

	public void bindRoute(){
		MapLogUtil.logDB0();
	}

	@Override
	public void endPositionChangeEnd(boolean isSuccess, int code) {
		if(null != mCarNaviListener){
			mCarNaviListener.endPositionChangeEnd(isSuccess,code);
		}
		MapLogUtil.logDME1(isSuccess);
		// Resetting to INVALID stops a later plan success, failure or main-route change from
		// firing a second end callback.
		type = RouteChangeType.INVALID;
	}

	@Override
	public void endPositionChangeStart(BNRoutePlanNode node) {
		if(null != mCarNaviListener){
			mCarNaviListener.endPositionChangeStart(node);
		}
		// type is set before the check because the immediate endPositionChangeEnd resets it to
		// INVALID; in the other order the change would stay pending. Any order state other than 4
		// finishes at once with code 1, CHANGE_SUCCESS.
		type = RouteChangeType.EndPositionChange;
		if(BNOrderStateManager.INSTANCE.getLastestOrderStateNum() != 4){
			endPositionChangeEnd(true,1);
		}
	}

	public BNCarNaviListener getListener() {
		return mCarNaviListener;
	}

	@Override
	public void onArriveDest() {
		if(null != mCarNaviListener){
			mCarNaviListener.onArriveDest();
		}
	}

	@Override
	public void onArrivedWayPoin(BNWayPointInfo bnWayInfo, int wayIndex) {
		if(null != mCarNaviListener){
			mCarNaviListener.onArrivedWayPoin(bnWayInfo,wayIndex);
		}
	}

	@Override
	public void onMainRouteChanged(int routeIndex) {
		if(null != mCarNaviListener){
			mCarNaviListener.onMainRouteChanged(routeIndex);
		}
		// A main-route switch completes the pending change only while b.U() holds, and it always
		// reports success with code 1.
		if(b.U()){
			switch (type){
			case StartPositionChange:
				startPositionChangeEnd(true,1);
				break;
			case EndPositionChange:
				endPositionChangeEnd(true,1);
				break;
			case WayPositionChange:
				wayPositionChangeEnd(true,1);
				break;
			case SyncPassengerRoute:
				syncPassengerRouteInfo(true);
			case INVALID:
			default:
				break;
			}
		}
	}

	@Override
	public void onPointRemainInfoUpdate(int remainDistance, int remainTime, BNWayPointInfo info) {
		if(null != mCarNaviListener){
			mCarNaviListener.onPointRemainInfoUpdate(remainDistance,remainTime,info);
		}
	}

	@Override
	public void onRemainInfoUpdate(int remainDistance, int remainTime) {
		if(null != mCarNaviListener){
			mCarNaviListener.onRemainInfoUpdate(remainDistance,remainTime);
		}
	}

	@Override
	public void onRoutePlanFailed(int errorCode) {
		MapLogUtil.logDC1(errorCode+"");
		if(isRouteRevert){
			MapLogUtil.logDR2(errorCode+"");
			isRouteRevert = false;
		}
		if(null != mCarNaviListener){
			mCarNaviListener.onRoutePlanFailed(errorCode);
		}
		// A failure passes the engine's errorCode on as the change's code; for example, a failed
		// plan during an end change calls endPositionChangeEnd(false, errorCode).
		switch (type){
		case StartPositionChange:
			startPositionChangeEnd(false,errorCode);
			break;
		case EndPositionChange:
			endPositionChangeEnd(false,errorCode);
			break;
		case WayPositionChange:
			wayPositionChangeEnd(false,errorCode);
			break;
		case SyncPassengerRoute:
			syncPassengerRouteInfo(false);
			// The cast requires getOrderState(4) to return a BNSendPassengerOrderState;
			// routePlan(true) runs after the failed sync has been reported.
			if(BNOrderStateManager.INSTANCE.getLastestOrderStateNum() == 4 ){
				((BNSendPassengerOrderState)BNOrderStateManager.INSTANCE.getOrderState(4)).routePlan(true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRoutePlanStart() {
		if(null != mCarNaviListener){
			mCarNaviListener.onRoutePlanStart();
		}
		MapLogUtil.logDC0();
		if(isRouteRevert){
			MapLogUtil.logDR0();
		}
	}

	@Override
	public void onRoutePlanSuccess() {
		if(null != mCarNaviListener){
			mCarNaviListener.onRoutePlanSuccess();
		}
		MapLogUtil.logDC2();
		// Whichever outcome arrives first, success here or failure in onRoutePlanFailed, consumes
		// the revert flag.
		if(isRouteRevert){
			MapLogUtil.logDR1();
			isRouteRevert = false;
		}
		switch (type){
		case StartPositionChange:
			startPositionChangeEnd(true,1);
			break;
		case EndPositionChange:
			endPositionChangeEnd(true,1);
			break;
		case WayPositionChange:
			wayPositionChangeEnd(true,1);
			break;
		case SyncPassengerRoute:
			syncPassengerRouteInfo(true);
			break;
		case INVALID:
		default:
			break;
		}
	}

	@Override
	public void onStartYawing() {
		if(null != mCarNaviListener){
			mCarNaviListener.onStartYawing();
		}
	}

	@Override
	public void onUserLocationUpdate(BNRoutePlanNode location) {
		if(null != mCarNaviListener){
			mCarNaviListener.onUserLocationUpdate(location);
		}
	}

	@Override
	public void onYawingSuccess() {
		if(null != mCarNaviListener){
			mCarNaviListener.onYawingSuccess();
		}
	}

	public void orderStateChange(int newStatue,int oldStatue){
		MapLogUtil.logDS0(newStatue+"",oldStatue+"");
	}

	public void removeListener() {
		this.mCarNaviListener = null;
	}

	public void routeRevert() {
		isRouteRevert = true;
	}

	public void setListener(BNCarNaviListener listener) {
		this.mCarNaviListener = listener;
	}

	@Override
	public void startPositionChangeEnd(boolean isSuccess, int code) {
		if(null != mCarNaviListener){
			mCarNaviListener.startPositionChangeEnd(isSuccess,code);
		}
		MapLogUtil.logDMS1(isSuccess);
		type = RouteChangeType.INVALID;
	}

	@Override
	public void startPositionChangeStart() {
		if(null != mCarNaviListener){
			mCarNaviListener.startPositionChangeStart();
		}
		type = RouteChangeType.StartPositionChange;
		// For start changes, order state 2 is the one that waits for a plan result; any other
		// state ends at once with success.
		if(BNOrderStateManager.INSTANCE.getLastestOrderStateNum() != 2){
			startPositionChangeEnd(true,1);
		}
	}

	@Override
	public void syncPassengerRouteInfo(boolean isSucess) {
		if(null != mCarNaviListener){
			mCarNaviListener.syncPassengerRouteInfo(isSucess);
		}
		// Resets type only for a pending sync, so a sync callback that arrives during a start, end
		// or way change leaves that change pending.
		if(type == RouteChangeType.SyncPassengerRoute){
			type = RouteChangeType.INVALID;
		}
	}

	public void syncPassengerRouteInfoStart() {
		type = RouteChangeType.SyncPassengerRoute;
	}

	@Override
	public void wayPositionChangeEnd(boolean isSuccess, int code) {
		if(null != mCarNaviListener){
			mCarNaviListener.wayPositionChangeEnd(isSuccess,code);
		}
		type = RouteChangeType.INVALID;
	}

	@Override
	public void wayPositionChangeStart() {
		if(null != mCarNaviListener){
			mCarNaviListener.wayPositionChangeStart();
		}
		type = RouteChangeType.WayPositionChange;
		// Same rule as for end changes: only order state 4 waits for a plan result.
		if(BNOrderStateManager.INSTANCE.getLastestOrderStateNum() != 4){
			wayPositionChangeEnd(true,1);
		}
	}

	/**
	 * Static, so it is shared by every instance, and it only grows: times 100 and then 50 leave it
	 * at 100.
	 */
	public static long timeStamp = -1L;

	public void endPositionChangeStart(long time,BNRoutePlanNode node1,BNRoutePlanNode node2){
		if(timeStamp < time){
			timeStamp = time;
		}
		MapLogUtil.logDME0(node1,node2);
		// Both nodes are logged, but only node1 reaches endPositionChangeStart and the listener.
		endPositionChangeStart(node1);
	}

	public void startPositionChangeStart(BNRoutePlanNode node1,BNRoutePlanNode node2){
		MapLogUtil.logDMS0(node1,node2);
		startPositionChangeStart();
	}

}
