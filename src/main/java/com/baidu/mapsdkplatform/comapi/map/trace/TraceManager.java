/*
 * Draws a recorded track as one styled line on a map view and passes the native engine's trace
 * animation messages on to a TraceAnimationListener. A constructor attaches a TraceLineOverlay to
 * a MapSurfaceView or a MapTextureView and records which one in mapType. registerHandlers creates
 * the overlay listener and subscribes TraceHandler to message codes 65302 and 65303. addTrace and
 * resetOverlay hand the work to AddTraceTask or ResetTraceTask, and drawTrace turns a
 * TraceOverlay's points and style into a line. destroy unsubscribes, detaches the overlay and sets
 * the flag that isDestroyed reports.
 */
package com.baidu.mapsdkplatform.comapi.map.trace;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.af;
import com.baidu.platform.comapi.map.ao;
import com.baidu.platform.comapi.map.aq;
import com.baidu.platform.comapi.util.h;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comjni.engine.MessageProxy;
import com.baidu.mapsdkplatform.comapi.map.c;

import java.util.ArrayList;
import java.util.List;

public class TraceManager {

	private TraceAnimationListener animationListener;
	private TraceOverlayListener listener;
	c baseMap;
	/**
	 * 1 means the overlay sits on surfaceView and 2 means it sits on textureView; destroy reads
	 * this to choose which view to detach it from.
	 */
	private int mapType = 1;
	TraceLineOverlay overlay;
	private MapSurfaceView surfaceView;
	private MapTextureView textureView;
	private TraceHandler handler = new TraceHandler();

	/**
	 * 此manager是否已经销毁
	 */
	private volatile boolean destroyed = false;

	/**
	 * A null view returns early and leaves overlay null, so later drawing, reset and clear calls
	 * do nothing.
	 */
	public TraceManager(MapSurfaceView surfaceView) {
		if (null == surfaceView) {
			return;
		} else {
			overlay = new TraceLineOverlay();
			this.surfaceView = surfaceView;
			baseMap = surfaceView.getBaseMap();
			surfaceView.addOverlay(overlay);
			overlay.SetOverlayShow(true);
			mapType = 1;
		}
	}

	public TraceManager(MapTextureView textureView) {
		if (null == textureView) {
			return;
		} else {
			overlay = new TraceLineOverlay();
			this.textureView = textureView;
			baseMap = textureView.getBaseMap();
			textureView.addOverlay(overlay);
			overlay.SetOverlayShow(true);
			mapType = 2;
		}
	}

	private boolean stopTrace(TraceOverlay mHistoryTraceOverlay) {
		if (null != mHistoryTraceOverlay && null != overlay) {
			destroy();
		}
		return false;
	}

	final void resetOverlay(TraceOverlay mHistoryTraceOverlay) {
		if (null == mHistoryTraceOverlay) {
			return;
		}
		if (null == overlay) {
			return;
		}
		// The current lines are cleared on the calling thread before ResetTraceTask is passed to
		// i.b().execute.
		overlay.clear();
		i.b().execute(new ResetTraceTask(this, mHistoryTraceOverlay));
	}

	final void drawTrace(TraceOverlay mHistoryTraceOverlay) {
		if (null == overlay) {
			return;
		}
		if (null == mHistoryTraceOverlay) {
			return;
		}
		boolean animate = mHistoryTraceOverlay.isAnimate();
		int animationTime = mHistoryTraceOverlay.getAnimationTime();
		int animationDuration = mHistoryTraceOverlay.getAnimationDuration();
		int animationType = mHistoryTraceOverlay.getAnimationType();
		// The four animation settings go onto the shared overlay before the new line is added to
		// it.
		overlay.setAnimation(animate, animationTime, animationDuration, animationType);
		ao o = new ao().a(0xff0eff96).b(14);
		af line = new af(o);
		// The line's color and width come from the TraceOverlay, while the ao object given to af
		// is built from fixed constants.
		List<GeoPoint> points = convertPoints(mHistoryTraceOverlay);
		line.a(points);
		line.a(new aq().d(1032)
				.a(mHistoryTraceOverlay.getColor())
				.b(mHistoryTraceOverlay.getWidth()));
		if (mHistoryTraceOverlay.isTrackMove()) {
			line.c = true;
		} else {
			line.c = false;
		}
		overlay.addLine(line);
	}

	private List<GeoPoint> convertPoints(TraceOverlay mHistoryTraceOverlay) {
		if (null == mHistoryTraceOverlay || null == mHistoryTraceOverlay.getPoints()) {
			return null;
		}
		ArrayList<GeoPoint> l = new ArrayList<GeoPoint>();
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		// Each LatLng is converted with CoordUtil.ll2mc in input order, so three points give three
		// GeoPoints in that order; null points give null, not an empty list.
		for (LatLng p : mHistoryTraceOverlay.getPoints()) {
			l.add(CoordUtil.ll2mc(p));
			builder.include(p);
		}
		return l;
	}

	public TraceOverlay addTrace(TraceOptions traceOptions) {
		if (traceOptions == null) {
			return null;
		}
		TraceOverlay traceOverlay = traceOptions.getOverlay();
		// listener stays null until registerHandlers runs, so call registerHandlers first if
		// overlays are to get a TraceOverlayListenerImpl.
		traceOverlay.mListener = listener;
		i.b().execute(new AddTraceTask(this, traceOverlay));
		return traceOverlay;
	}

	public void registerHandlers() {
		// Both codes go to the single TraceHandler, which tells them apart by msg.what.
		listener = new TraceOverlayListenerImpl(this);
		MessageProxy.registerMessageHandler(65302, handler);
		MessageProxy.registerMessageHandler(65303, handler);
	}

	public void setAnimationListener(TraceAnimationListener listener) {
		animationListener = listener;
	}

	public void clearOverlay() {
		if (null == overlay) {
			return;
		}
		overlay.clear();
		overlay.update();
	}

	public void destroy() {
		MessageProxy.unRegisterMessageHandler(65302, handler);
		MessageProxy.unRegisterMessageHandler(65303, handler);

		// Only the view that matches mapType is detached; a manager built from a null view holds
		// neither view, so nothing is removed.
		if (mapType == 1 && null != surfaceView) {
			surfaceView.removeOverlay(overlay);
		} else if (mapType == 2 && null != textureView) {
			textureView.removeOverlay(overlay);
		}

		if (null != animationListener) {
			animationListener = null;
		}

		destroyed = true;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	private class TraceHandler extends h {

		TraceHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void a(Message msg) {
			if (msg.what == 65302) {
				// Progress is reported only for arg1 from 1 to 1000, using integer division by 10:
				// arg1 555 reports 55 and arg1 5 reports 0. Because arg2 == 1 is checked on its
				// own, one message can carry both an update and the finish.
				if (msg.arg1 > 0 && msg.arg1 <= 1000) {
					if (animationListener != null) {
						animationListener.onTraceAnimationUpdate(msg.arg1 / 10);
					}
				}
				if (msg.arg2 == 1) {
					if (animationListener != null) {
						animationListener.onTraceAnimationFinish();
					}
				}
			} else if (msg.what == 65303) {
				// arg2 feeds the first GeoPoint argument and arg1 the second; for example, arg2
				// 250000 becomes 2500.0.
				if (animationListener != null) {
					// 坐标以百分之一的精度传入
					LatLng ll = CoordUtil.mc2ll(new GeoPoint(msg.arg2 / 100f, msg.arg1 / 100f));
					animationListener.onTraceUpdatePosition(ll);
				}
			}
		}
	}
}
