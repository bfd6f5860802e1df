/*
 * Authorization dialog for the aggregation platform. The layout and buttons all come from
 * AuthorizationDialogBuilder, given this dialog's own title and platform name.
 */
package com.quavotia.taxidriver.utils.dialog

import android.content.Context

/**
 * Asks the driver to let the aggregated platforms' orders in: cancel or confirm.
 */
class AggregationDialog {

    class Builder(context: Context) : AuthorizationDialogBuilder<Builder>(context, "聚合订单授权", "聚合平台")
}
