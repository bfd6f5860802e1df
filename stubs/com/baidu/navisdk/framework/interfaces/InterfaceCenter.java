// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members. Its auth module stands for Baidu's
// authentication server, a sign-in service that checks the app's API key.
package com.baidu.navisdk.framework.interfaces;

public class InterfaceCenter {
    private static final InterfaceCenter INSTANCE = new InterfaceCenter();

    public static InterfaceCenter getInstance() {
        return INSTANCE;
    }

    /** The API key check against Baidu's authentication server (a sign-in service): reported passed. */
    public AuthModule getAuthModule() {
        return () -> true;
    }
}
