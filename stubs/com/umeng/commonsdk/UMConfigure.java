// Stand-in for the Umeng analytics SDK (an outside analytics service, not served): takes the
// pre-init call and remembers its arguments; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private static String sAppKey;
    private static String sChannel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
    }
}
