// Stand-in for the Baidu trace SDK (a server, not served): a client that takes the trace
// calls and answers each on its listener with status 0 (a null listener is ignored).
package com.baidu.trace;

import android.content.Context;

import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;

public class LBSTraceClient {
    private static final String OK = "成功";

    public LBSTraceClient(Context context) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        if (listener != null) {
            listener.onStartTraceCallback(0, OK);
        }
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        if (listener != null) {
            listener.onStopTraceCallback(0, OK);
        }
    }

    public void startGather(OnTraceListener listener) {
        if (listener != null) {
            listener.onStartGatherCallback(0, OK);
        }
    }

    public void stopGather(OnTraceListener listener) {
        if (listener != null) {
            listener.onStopGatherCallback(0, OK);
        }
    }
}
