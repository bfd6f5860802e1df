// Stand-in for the Baidu navigation SDK (navigation and a server, not served): cruising (never started by the
// app).
package com.baidu.navisdk.adapter;

public class IBNCruiserManager {
    public boolean isCruiserStarted() {
        return false;
    }

    public void stopCruise() {
    }
}
