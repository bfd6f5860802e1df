// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.adapter.impl.base;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

import java.util.UUID;

public class BNaviAuthManager {
    private static final BNaviAuthManager INSTANCE = new BNaviAuthManager();

    public static BNaviAuthManager getInstance() {
        return INSTANCE;
    }

    private String token = UUID.randomUUID().toString();

    /** The token the SDK's servers gave this app (the stand-in holds one from the start). */
    public String getToken() {
        return token;
    }

    public void refreshToken(LBSAuthManagerListener listener) {
        token = UUID.randomUUID().toString();
        listener.onAuthResult(0, "");
    }
}
