// Stand-in for Baidu's trace SDK (com.baidu.trace, not served by the registry; a tracking
// server): the listener LBSTraceClient answers.
package com.baidu.trace.model;

public interface OnTraceListener {
    void onBindServiceCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onPushCallback(byte messageNo, PushMessage message);

    void onInitBOSCallback(int status, String message);

    void onTraceDataUploadCallBack(int status, String message, int consumedSize, int totalSize);
}
