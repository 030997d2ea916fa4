package com.evdedex.lp_structured_content.utils

object SCUtils {
    /** The number the text holds, or [fallback] when it holds none. */
    @JvmStatic
    fun tryParse(text: String?, fallback: Float): Float = text?.trim()?.toFloatOrNull() ?: fallback
}
