/*
 * Starts the system dialer with a number filled in. ACTION_DIAL needs no call permission because
 * the user places the call.
 */
package com.quavotia.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Helpers of the order screens.
 */
object OrderUtils {
    /** Opens the dialer with the number filled in; the driver places the call. */
    fun callPhone(context: Context, phone: String) {
        // Throws ActivityNotFoundException when no installed app handles dialing.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
