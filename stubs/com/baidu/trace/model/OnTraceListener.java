// Stand-in for the Baidu trace SDK (a server, not served): what the trace client
// answers its calls with.
package com.baidu.trace.model;

public interface OnTraceListener {
    void onBindServiceCallback(int status, String message);

    void onInitBOSCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onPushCallback(byte messageNo, PushMessage message);

    void onTraceDataUploadCallBack(int status, String message, int consumedSize, int totalSize);
}
