/*
 * Reads and sets the dark theme through AppCompat. isNightMode checks the current configuration,
 * and setNightMode sets the default for the whole app.
 */
package com.quavotia.common.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/** The screens show in the dark theme now. */
fun Context.isNightMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** Switches the app to the dark theme or back to the light one. */
fun setNightMode(night: Boolean) {
    // This applies to the whole process, and AppCompat re-applies it to started AppCompat
    // activities, which may be recreated.
    AppCompatDelegate.setDefaultNightMode(
        if (night) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
    )
}
