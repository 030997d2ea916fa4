/*
 * A button that applies a font named in XML. When it is inflated with attributes, it reads the
 * font name from the CustomTextView styleable and hands it to UIUtils.changeCustomTextViewFont. It
 * uses the same attribute and the same font logic as CustomTextView.
 */
package com.evdedex.lpdatepicker.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.evdedex.lpdatepicker.R

/**
 * Custom button to support custom font
 */
internal class CustomButton : AppCompatButton {
    /**
     * A button created in code has no attributes, so it keeps the default typeface.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyCustomFont(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyCustomFont(context, attrs)
    }

    /**
     * Reads font_name from the CustomTextView styleable, so buttons and text views use the same
     * XML attribute.
     */
    private fun applyCustomFont(context: Context, attrs: AttributeSet?) {
        UIUtils.changeCustomTextViewFont(
            this,
            context,
            attrs,
            R.styleable.CustomTextView,
            R.styleable.CustomTextView_font_name
        )
    }
}
