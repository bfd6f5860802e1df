/*
 * Extension helpers for the Baidu map SDK that configure a map, apply a bundled custom style, add
 * markers, choose an address to display from a reverse-geocode result, and clear maps or remove
 * markers. Each extension has a nullable receiver and does nothing, or returns null or an empty
 * string, when that receiver is null. The custom style works in two steps: a style file is copied
 * from assets into the app's files directory, and the map view is then pointed at that copy's
 * path.
 */
package com.quavotia.taxidriver.mvp.extensions

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapLanguage
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.quavotia.common.utils.SystemUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

fun BaiduMap?.initDefaultConfig(context: Context) {
    if (this == null) return
    // The map language is Chinese when SystemUtils reports a Chinese locale, and English
    // otherwise.
    setMapLanguage(if (SystemUtils.isChineseLanguage(context)) MapLanguage.CHINESE else MapLanguage.ENGLISH)
    showMyLocationStyle(true)
    isTrafficEnabled = false
}

fun MapView?.initCustomMapStyle(context: Context) {
    if (this == null) return
    // The asset is written to filesDir before its path is handed over, so the style is read from a
    // real file.
    setMapCustomStylePath(getCustomStyleFilePath(context, "custom_map_config_CX.sty"))
    setMapCustomStyleEnable(true)
    showZoomControls(false)
}

/**
 * 获取包内的style文件
 */
private fun getAssetsStyle(context: Context, fileName: String): ByteArray? {
    var bytes: ByteArray? = null
    var stream: InputStream? = null
    try {
        stream = context.resources.assets.open(fileName)
        // The buffer is sized from available() and filled with a single read.
        bytes = ByteArray(stream.available())
        stream.read(bytes)
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            stream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    return bytes
}

/**
 * 将assets中的自定义样式文件复制到filesDir中，并返回复制后的文件路径
 */
private fun getCustomStyleFilePath(context: Context, customStyleFileName: String): String? {
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null
    var parentPath: String? = null
    try {
        inputStream = context.assets.open("customConfigdir/$customStyleFileName")
        val b = ByteArray(inputStream.available())
        inputStream.read(b)
        parentPath = context.filesDir.absolutePath
        val customStyleFile = File("$parentPath/$customStyleFileName")
        // Any earlier copy is deleted, so each call rewrites the file with the current asset
        // contents.
        if (customStyleFile.exists()) {
            customStyleFile.delete()
        }
        customStyleFile.createNewFile()
        outputStream = FileOutputStream(customStyleFile)
        outputStream.write(b)
    } catch (e: java.io.IOException) {
        Log.e("CustomMapDemo", "Copy custom style file failed", e)
    } finally {
        try {
            inputStream?.close()
            outputStream?.close()
        } catch (e: java.io.IOException) {
            Log.e("CustomMapDemo", "Close stream failed", e)
            // This null is returned only when closing a stream throws.
            return null
        }
    }
    return "$parentPath/$customStyleFileName"
}

fun BaiduMap?.showMyLocationStyle(show: Boolean) {
    if (this == null) return
    // The SDK setter is skipped when the location layer is already in the requested state.
    if (isMyLocationEnabled == show) return
    setMyLocationEnabled(show)
}

fun BaiduMap?.addMarker(
    title: String = "",
    snippet: String = "",
    view: View? = null,
    resId: Int = 0,
    position: LatLng? = null,
    zIndex: Int = 0,
    rotateAngle: Float = 0f,
    anchorU: Float = 0.5f,
    anchorV: Float = 1f
): Marker? {
    if (this == null) return null
    var markerOptions = MarkerOptions()
    // Zero values are left unset, so the SDK defaults apply.
    if (zIndex != 0) {
        markerOptions.zIndex(zIndex)
    }
    if (rotateAngle != 0f) {
        markerOptions.rotate(rotateAngle)
    }
    position?.let {
        markerOptions.position(position)
    }
    /**
     * 设置marker的图标，view优先于resId
     */
    if (resId > 0) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(resId))
    }
    // The later icon() call replaces the resource icon.
    if (view != null) {
        markerOptions.icon(BitmapDescriptorFactory.fromView(view))
    }
    markerOptions.title(title)
    val extraInfo = Bundle()
    // The snippet is stored under the key "extraInfo", so readers must use that same key to get it
    // back.
    extraInfo.putString("extraInfo", snippet)
    markerOptions.extraInfo(extraInfo)
    // The default anchor (0.5, 1) puts the icon's bottom-centre on the position.
    markerOptions.anchor(anchorU, anchorV)
    val marker = addOverlay(markerOptions) as Marker
    return marker
}

fun ReverseGeoCodeResult?.getReverseGeoResultShowAddress(): String {
    if (this == null) return ""
    // The first POI's name is used; with no POIs, the semantic description is returned.
    return if (poiList.isEmpty()) sematicDescription else poiList[0].name
}

fun MapView?.clear() {
    this?.map?.clear()
}

fun Marker?.destroy() {
    this?.hideInfoWindow()
    this?.remove()
}
