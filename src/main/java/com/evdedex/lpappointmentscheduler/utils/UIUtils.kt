/*
 * Reads a font name from a view's styled XML attributes and applies it as the view's typeface,
 * keeping the view's current style. Names containing a dot are loaded as asset files; other names
 * are treated as font family names.
 */
package com.evdedex.lpappointmentscheduler.utils

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

object UIUtils {

    fun changeCustomTextViewFont(textView: TextView, context: Context, attrs: AttributeSet?, customViewResId: IntArray, customViewFontAttributeResId: Int) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, customViewResId, 0, 0)
        val fontName: String? = try {
            typedArray.getString(customViewFontAttributeResId)
        } finally {
            // The finally block recycles the typed array even if reading the attribute throws.
            typedArray.recycle()
        }
        // Layout previews skip font loading, and a null or empty name leaves the default font in
        // place.
        if (textView.isInEditMode || TextUtils.isEmpty(fontName)) {
            return
        }
        try {
            val font = if(fontName!!.lowercase(AppointmentUtils.getLocale(context)).contains(".")){
                Typeface.createFromAsset(context.assets, fontName)
            } else {
                Typeface.create(fontName, textView.typeface?.style ?: Typeface.NORMAL)
            }
            // If anything throws, for example an asset file that isn't there, it is caught and the
            // view keeps its existing typeface.
            textView.setTypeface(font, textView.typeface?.style ?: Typeface.NORMAL)
        } catch (e: Exception) {
        }
    }
}
