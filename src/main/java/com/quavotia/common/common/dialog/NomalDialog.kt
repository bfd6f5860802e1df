/*
 * Adds nothing to BaseDialog.Builder; callers set the content view before show.
 */
package com.quavotia.common.common.dialog

import android.content.Context

/**
 * A plain dialog over a content view the caller gives, with the clicks the caller sets.
 */
class NomalDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context)
}
