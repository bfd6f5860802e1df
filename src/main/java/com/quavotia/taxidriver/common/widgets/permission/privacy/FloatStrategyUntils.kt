/*
 * Callback holder whose two methods default to doing nothing, so callers override only the answer
 * they need.
 */
package com.quavotia.taxidriver.common.widgets.permission.privacy

/**
 * The float window's permission: how the driver answered its hint.
 */
class FloatStrategyUntils {

    interface IAgreementState {
        fun onAgree() {}

        fun onRefuse() {}
    }
}
