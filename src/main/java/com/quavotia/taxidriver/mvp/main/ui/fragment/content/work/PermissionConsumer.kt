/*
 * Passes the answer to the work panel's first permission request back to WorkFragment.
 */
package com.quavotia.taxidriver.mvp.main.ui.fragment.content.work

import com.quavotia.taxidriver.common.widgets.permission.Consumer
import com.quavotia.taxidriver.common.widgets.permission.privacy.PermissionStrategy

/**
 * After the work panel's first permissions are answered, the panel goes on to ask for the
 * background ones.
 */
class PermissionConsumer(
    private val strategy: PermissionStrategy,
    private val fragment: WorkFragment
) : Consumer {

    /**
     * Whatever was granted, and even if not all was, the panel goes on to requestWhiteList.
     */
    override fun accept(granted: List<String>, isAll: Boolean) {
        fragment.requestWhiteList()
    }
}
