/*
 * Applies a font named by an XML attribute to any TextView. It reads the attribute string through
 * the theme, then loads the font either as an asset file or as a system family name. CustomButton
 * and CustomTextView both use it from their attribute constructors.
 */
package com.evdedex.lpdatepicker.ui

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.evdedex.lpdatepicker.CalendarUtils

/**
 * UI Utility class
 */
internal object UIUtils {

    /**
     * Change font of a TextView, either from an asset file or by font family name
     */
    fun changeCustomTextViewFont(
        textView: TextView,
        context: Context,
        attrs: AttributeSet?,
        customViewResId: IntArray,
        customViewFontAttributeResId: Int
    ) {
        // No default style attribute or resource is given, so only values from XML or the theme
        // are read. The array is recycled in finally even if reading fails.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, customViewResId, 0, 0
        )
        val fontName: String?
        try {
            fontName = typedArray.getString(customViewFontAttributeResId)
        } finally {
            typedArray.recycle()
        }
        // Layout previews and views without a font name keep their default typeface.
        if (textView.isInEditMode || TextUtils.isEmpty(fontName)) {
            return
        }
        try {
            val locale = CalendarUtils.getLocale(context)

            // TextUtils.isEmpty already returned for null, but Kotlin cannot infer that from the
            // Java call. This check lets fontName be used as non-null below.
            if (fontName == null) {
                throw NullPointerException()
            }

            val lowerCasedFontName = fontName.lowercase(locale)
            // A dot marks a file name. For example, "fonts/x.ttf" is loaded from assets, while
            // "serif" is looked up as a family using the view's current style.
            val tf = if (lowerCasedFontName.contains(".")) {
                Typeface.createFromAsset(context.assets, fontName)
            } else {
                Typeface.create(fontName, textView.typeface.style)
            }
            // Passing the current style again keeps bold or italic. Any exception above, such as a
            // missing asset, is swallowed and the typeface stays unchanged.
            textView.setTypeface(tf, textView.typeface.style)
        } catch (e: Exception) {
        }
    }
}
