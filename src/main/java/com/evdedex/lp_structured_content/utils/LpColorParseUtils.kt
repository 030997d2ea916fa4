package com.evdedex.lp_structured_content.utils

import android.graphics.Color

object LpColorParseUtils {
    private val RGB = Regex("""rgba?\(\s*(\d+)\s*,\s*(\d+)\s*,\s*(\d+)\s*(?:,\s*([\d.]+)\s*)?\)""")

    /** A colour as "#RGB", "#RRGGBB", "#AARRGGBB", "rgb(r,g,b)", "rgba(r,g,b,a)" or a colour name; throws on anything else. */
    @JvmStatic
    fun parseColor(text: String): Int {
        val s = text.trim()
        RGB.matchEntire(s)?.let { m ->
            val (r, g, b) = m.destructured
            val a = m.groupValues[4].takeIf { it.isNotEmpty() }?.toFloat() ?: 1f
            return Color.argb((a * 255).toInt(), r.toInt(), g.toInt(), b.toInt())
        }
        if (s.length == 4 && s.startsWith("#")) {
            return Color.parseColor("#" + s.substring(1).map { "$it$it" }.joinToString(""))
        }
        return Color.parseColor(s)
    }
}
