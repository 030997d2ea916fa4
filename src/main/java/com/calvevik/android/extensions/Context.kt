/*
 * Small Context helpers that check a permission grant, report the full screen size as text and
 * read the WebView default user-agent string.
 */
package com.calvevik.android.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.view.WindowManager
import android.webkit.WebSettings

import androidx.core.content.ContextCompat

fun Context.checkPermissionStatus(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.getScreenResolution(): String {
    val windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val size = Point()
    // getRealSize gives the whole display in pixels, so a 1080 by 2400 panel yields "1080x2400".
    display.getRealSize(size)
    return "${size.x}x${size.y}"
}

fun Context.getUserAgent(): String = WebSettings.getDefaultUserAgent(this)
