package com.brarenor.nativekit.reactmodules.updateManager

import android.net.Uri

@Suppress("ClassName")
internal object util {
    /** True for an absolute URI (one with a scheme), such as a store page. */
    fun isValidURI(uri: String): Boolean = uri.isNotBlank() && Uri.parse(uri).scheme != null
}
