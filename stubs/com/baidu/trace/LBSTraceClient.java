// Stand-in for the Baidu trace SDK (a server, not served): a client that takes the trace
// calls and answers each on its listener with status 0 (a null listener is ignored). Whether a
// trace and gathering are running is kept for the run.
package com.baidu.trace;

import android.content.Context;

import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;

public class LBSTraceClient {
    private static final String OK = "成功";
    private Trace trace;
    private boolean gathering;

    public LBSTraceClient(Context context) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        this.trace = trace;
        if (listener != null) {
            listener.onStartTraceCallback(0, OK);
        }
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        this.trace = null;
        if (listener != null) {
            listener.onStopTraceCallback(0, OK);
        }
    }

    public void startGather(OnTraceListener listener) {
        gathering = true;
        if (listener != null) {
            listener.onStartGatherCallback(0, OK);
        }
    }

    public void stopGather(OnTraceListener listener) {
        gathering = false;
        if (listener != null) {
            listener.onStopGatherCallback(0, OK);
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
