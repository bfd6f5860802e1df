// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.framework.interfaces;

public class InterfaceCenter {
    private static final InterfaceCenter INSTANCE = new InterfaceCenter();

    public static InterfaceCenter getInstance() {
        return INSTANCE;
    }

    /** The SDK's licence: the stand-in reports it granted. */
    public AuthModule getAuthModule() {
        return () -> true;
    }
}
