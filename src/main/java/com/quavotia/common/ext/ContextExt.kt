/*
 * Context helpers that copy text to the clipboard and show toasts through ToastUtils.
 */
package com.quavotia.common.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.hjq.toast.ToastUtils
import com.quavotia.common.R

/**
 * 复制文本到剪切板
 */
fun Context.copyTextIntoClipboard(text: CharSequence?,label: String="") {
    // Null or empty text leaves the clipboard untouched.
    if (text.isNullOrEmpty()) {
        return
    }
    // The safe cast returns quietly if the service is missing or is not a ClipboardManager.
    val clipboard = applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}

/**
 * 显示吐司
 * @param message
 */
fun Context.showToast(message: CharSequence) {
    ToastUtils.show(message)
}

fun Context.showToast(message: Int) {
    ToastUtils.show(message)
}



fun Context.copyOrderId(orderId:String){
//    复制到系统剪贴板
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
        setPrimaryClip(ClipData.newPlainText("ORDERID",orderId))
    }
      // Unlike copyTextIntoClipboard, this copies even an empty id, then shows the order_details1
      // toast.
      showToast(getString(R.string.order_details1))
}
