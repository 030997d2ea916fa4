/*
 * A text view that applies a font named in XML. When it is inflated with attributes, it reads the
 * font name from the CustomTextView styleable and hands it to UIUtils.changeCustomTextViewFont. It
 * uses the same attribute and the same font logic as CustomButton.
 */
package com.evdedex.lpdatepicker.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evdedex.lpdatepicker.R

/**
 * Custom text view with custom font
 */
internal class CustomTextView : AppCompatTextView {
    /**
     * A view created in code has no attributes, so no custom font is applied.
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
     * The styleable array and the attribute index together tell UIUtils where to find the font
     * name.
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
