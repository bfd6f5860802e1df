// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.adapter.impl.base;

import android.os.Bundle;

public enum CommonMessageDispatcher {
    INSTANCE;

    private CommonMessageListener listener;

    public void setCommonMessageListener(CommonMessageListener listener) {
        this.listener = listener;
    }

    public interface CommonMessageListener {
        void onCommonMessageCallback(int what, int arg1, int arg2, Bundle bundle);
    }
}
