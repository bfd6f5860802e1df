// Stand-in for the Baidu navigation SDK (navigation and a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

public class JNITools {
    /** The point in gcj02 (the stand-in keeps coordinates as they are) as LLx/LLy. */
    public static Bundle Bd09llToGcj02(double longitude, double latitude) {
        Bundle bundle = new Bundle();
        bundle.putDouble("LLx", longitude);
        bundle.putDouble("LLy", latitude);
        return bundle;
    }
}
