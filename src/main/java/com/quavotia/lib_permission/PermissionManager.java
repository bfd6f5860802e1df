/*
 * Static wrappers over the platform permission APIs. A caller checks first, then sends a request
 * to the system with a request code. After a refusal, the rationale state tells whether asking
 * again can still work.
 */
package com.quavotia.lib_permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Runtime permissions: checks, requests, and whether the user has turned a permission off for good.
 */
public class PermissionManager {

    /**
     * @return true when every one of perms is granted
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // Stops at the first missing permission; an empty perms counts as all granted.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for perms; the answer comes to the activity's onRequestPermissionsResult with requestCode.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... perms) {
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /**
     * A permission counts as permanently denied when the system would no longer show a rationale
     * for it ("don't ask again" was chosen, or the policy forbids it). Granted permissions count
     * too, since the system shows no rationale for them.
     *
     * @return true when at least one of perms is permanently denied
     */
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> perms) {
        for (String perm : perms) {
            // The rationale flag is also false for a permission that was never requested, so
            // before any request this reports a permanent denial; an empty list gives false.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }
}
