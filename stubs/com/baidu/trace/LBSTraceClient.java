// Stand-in for Baidu's trace SDK (com.baidu.trace, not served by the registry; a tracking
// server): takes the calls and answers each on its listener with status 0, as the server does
// when it accepts them. Whether a trace and gathering are running is kept for the run.
package com.baidu.trace;

import android.content.Context;

import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;

public class LBSTraceClient {
    private LocationMode locationMode;
    private int gatherInterval;
    private int packInterval;
    private Trace trace;
    private boolean gathering;

    public LBSTraceClient(Context context) throws Exception {
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        this.trace = trace;
        if (listener != null) {
            listener.onStartTraceCallback(0, "成功");
        }
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        this.trace = null;
        if (listener != null) {
            listener.onStopTraceCallback(0, "成功");
        }
    }

    public void startGather(OnTraceListener listener) {
        gathering = true;
        if (listener != null) {
            listener.onStartGatherCallback(0, "成功");
        }
    }

    public void stopGather(OnTraceListener listener) {
        gathering = false;
        if (listener != null) {
            listener.onStopGatherCallback(0, "成功");
        }
    }

    /** The trace started and not stopped, or null. */
    public Trace getTrace() {
        return trace;
    }

    public boolean isGathering() {
        return gathering;
    }
}
