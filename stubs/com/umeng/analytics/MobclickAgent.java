// Stand-in for the Umeng analytics SDK (an outside analytics service, not served): takes the
// page lifecycle calls; nothing is recorded or sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onPause(Context context) {
    }
}
