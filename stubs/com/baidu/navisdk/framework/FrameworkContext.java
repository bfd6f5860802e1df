// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.navisdk.framework;

import android.content.Context;

public class FrameworkContext {
    private static final FrameworkContext INSTANCE = new FrameworkContext();

    public static FrameworkContext getInstance() {
        return INSTANCE;
    }

    /** The running application. */
    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
