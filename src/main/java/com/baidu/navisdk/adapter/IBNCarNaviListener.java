package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.sl.BNWayPointInfo;

/**
 * 路线规划事件监听器
 */

public interface IBNCarNaviListener {

	/**
	 * Result codes passed as the code argument to the *PositionChangeEnd callbacks.
	 * UserCarNaviMessageControl also passes the route plan error code here on failure.
	 */
	interface PositionChangeCode {
		/** 终点变更成功 */
		int CHANGE_SUCCESS = 1;
		/** 终点变更校验失败——连接中状态 */
		int CONNECTION_ORDER = 100;
		/** 终点变更校验失败——终点为空 */
		int EMPTY_ORDER = 1001;
		/** 终点变更校验失败——状态不对 */
		int ORDER_STATE_WRONG = 1002;
		/** 终点变更校验失败或修改终点失败 */
		int WRONG = 1003;
	}

	/**
	 * 途径点变更结束
	 * 
	 * @param isSuccess
	 *            变更成功or失败
	 * @param code
	 *            失败时的错误码
	 */
	void wayPositionChangeEnd(boolean isSuccess, int code);

	/**
	 * 途径点变更开始
	 */
	void wayPositionChangeStart();

	/**
	 * 起点变更结束
	 * 
	 * @param isSuccess
	 *            变更成功or失败
	 * @param code
	 *            失败时的错误码
	 */
	void startPositionChangeEnd(boolean isSuccess, int code);

	/**
	 * 起点变更开始
	 */
	void startPositionChangeStart();

	/**
	 * 终点变更结束
	 * 
	 * @param isSuccess
	 *            变更成功or失败
	 * @param code
	 *            失败时的错误码
	 */
	void endPositionChangeEnd(boolean isSuccess, int code);

	/**
	 * 终点变更开始
	 * 
	 * @param node
	 *            终点
	 */
	void endPositionChangeStart(BNRoutePlanNode node);

	/**
	 * 途径点到达
	 */
	void onArrivedWayPoin(BNWayPointInfo bnWayInfo, int wayIndex);

	/**
	 * 到达目的地
	 */
	void onArriveDest();

	/**
	 * 主要路线切换
	 */
	void onMainRouteChanged(int routeIndex);

	/**
	 * 路线规划失败
	 */
	void onRoutePlanFailed(int errorCode);

	/**
	 * 路线规划开始
	 */
	void onRoutePlanStart();

	/**
	 * 路线规划成功
	 */
	void onRoutePlanSuccess();

	/**
	 * 到下一点的导航信息
	 */
	void onPointRemainInfoUpdate(int remainDistance, int remainTime, BNWayPointInfo info);

	/**
	 * 总的导航信息
	 */
	void onRemainInfoUpdate(int remainDistance, int remainTime);

	/**
	 * Yaw started, meaning the vehicle has left the route and a new route is being planned.
	 */
	void onStartYawing();

	/**
	 * Yaw finished and the new route was obtained.
	 */
	void onYawingSuccess();

	/**
	 * 同步乘客路线信息回调
	 */
	void syncPassengerRouteInfo(boolean isSuccess);

	/**
	 * 位置更新
	 */
	void onUserLocationUpdate(BNRoutePlanNode location);

}
