// Stand-in for the Baidu location SDK (a device, not served): the listener LocationClient reports
// fixes to; the other callbacks are empty unless overridden.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onReceiveVdrLocation(BDLocation location) {
    }

    public void onReceiveLocString(String text) {
    }

    public void onConnectHotSpotMessage(String text, int type) {
    }

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
