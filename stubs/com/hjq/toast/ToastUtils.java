// Stand-in for com.hjq.toast (not served by the registry): shows a short toast on the main
// thread with the application context.
package com.hjq.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quavotia.common.base.BaseApplication;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /**
     * Works without an init call, which the library requires.
     */
    public static void show(CharSequence text) {
        HANDLER.post(() -> Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int id) {
        show(BaseApplication.getInstance().getText(id));
    }
}
