/*
 * Authorization dialog built entirely by AuthorizationDialogBuilder; it only supplies its own
 * title and platform name.
 */
package com.quavotia.taxidriver.utils.dialog

import android.content.Context

/**
 * Asks the driver to let the Meituan platform's orders in: cancel or confirm.
 */
class MeituanDialog {

    class Builder(context: Context) : AuthorizationDialogBuilder<Builder>(context, "美团订单授权", "美团平台")
}
