/*
 * Text view that applies the font named by its font_name XML attribute through
 * UIUtils.changeCustomTextViewFont. Only the constructors that receive an AttributeSet do this;
 * the context-only one keeps the default typeface.
 */
package com.evdedex.lpappointmentscheduler.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evdedex.lpappointmentscheduler.R
import com.evdedex.lpappointmentscheduler.utils.UIUtils

class CustomTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        applyCustomFont(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        applyCustomFont(context, attrs)
    }

    private fun applyCustomFont(context: Context, attrs: AttributeSet?) {
        // The styleable and attribute ids are shared with CustomButton, so both widgets read the
        // same attribute.
        UIUtils.changeCustomTextViewFont(this, context, attrs, R.styleable.CustomTextView, R.styleable.CustomTextView_font_name)
    }
}
