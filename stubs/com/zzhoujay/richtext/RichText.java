// Stand-in for com.zzhoujay.richtext (not served by the registry). App.onCreate only sets the
// cache folder here; later screens add the members they call.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public final class RichText {
    private static File sCacheDir;

    private RichText() {
    }

    public static void initCacheDir(Context context) {
        sCacheDir = new File(context.getCacheDir(), "richText");
        sCacheDir.mkdirs();
    }
}
