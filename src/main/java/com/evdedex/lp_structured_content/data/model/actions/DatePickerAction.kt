/*
 * Holds a date picker action's JSON and exposes it through getData. Every other behavior is a
 * stub: clicking does nothing, the description and string form are empty, and visiting has no
 * effect.
 */
package com.evdedex.lp_structured_content.data.model.actions

import android.content.Context
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor
import org.json.JSONObject

/**
 * Date picker action.
 */
class DatePickerAction(val jsonObject: JSONObject) : BaseAction(jsonObject) {
    fun getData(): JSONObject = jsonObject

    override fun getOnClickListener(context: Context?, brandId: String?): SCActionClickListener = SCActionClickListener { }

    override fun getAccessibilityDescription() = ""

    override fun toString() = ""

    override fun accept(visitor: ElementVisitor?) {}
}
