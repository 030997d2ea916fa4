/*
 * Builds an Android view tree from structured-content JSON. build wraps the top object with
 * layout, and layout and add recurse into each other. Layout types become nested LinearLayouts.
 * Leaf types become element objects whose accept calls back one of the visit methods. The target
 * field carries the group to add to from add into that visit call. Button taps pass each action to
 * onAction and then run the action's own click listener.
 */
package com.evdedex.lp_structured_content.ui.visitor

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdedex.lp_structured_content.data.model.actions.BaseAction
import com.evdedex.lp_structured_content.data.model.elements.BaseElement
import com.evdedex.lp_structured_content.data.model.elements.basic.ButtonElement
import com.evdedex.lp_structured_content.data.model.elements.basic.ElementStyle
import com.evdedex.lp_structured_content.data.model.elements.basic.ImageElement
import com.evdedex.lp_structured_content.data.model.elements.basic.MapElement
import com.evdedex.lp_structured_content.data.model.elements.basic.TextElement
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor
import com.evdedex.lp_structured_content.utils.getSCAccessibilityAnnounce
import org.json.JSONObject

/** The types that are layouts holding elements rather than elements themselves. */
private val LAYOUT_TYPES = setOf("vertical", "horizontal", "carousel")

/**
 * Renders structured content into views: layouts ("vertical", "horizontal", "carousel") hold
 * elements; texts, buttons, images and maps become views with their style, and a tap runs the
 * element's actions. [onAction] is told each tapped action first (the conversation opens what an
 * action needs, such as the date picker).
 */
class ViewBuilderVisitor(private val context: Context, private val brandId: String?,
                         private val operations: StructuredContentContainerOperations,
                         private val onAction: (BaseAction) -> Unit) : ElementVisitor {
    // Meaningful only during the accept call in add; a visit while it is null adds nothing.
    private var target: ViewGroup? = null

    /** The content's view. */
    fun build(content: JSONObject): LinearLayout {
        val root = layout(content)
        root.contentDescription = content.getSCAccessibilityAnnounce(context)
        // Called synchronously once the whole tree exists; images may still be loading, because
        // startImageLoading only starts them.
        operations.onStructuredContentLoaded()
        return root
    }

    private fun layout(json: JSONObject): LinearLayout {
        val group = LinearLayout(context)
        val type = json.optString("type")
        // Only "vertical" stacks its children. "horizontal", "carousel" and a bare leaf all lay
        // out side by side, so a carousel is a plain horizontal row.
        group.orientation = if (type == "vertical") LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        val elements = json.optJSONArray("elements")
        if (elements == null) {
            // A top-level leaf without "elements", such as {"type":"text"}, becomes the group's
            // only child. A layout type with no elements stays an empty group.
            if (type !in LAYOUT_TYPES) add(group, json)
        } else {
            // Entries that are not objects are skipped.
            for (i in 0 until elements.length()) elements.optJSONObject(i)?.let { add(group, it) }
        }
        return group
    }

    private fun add(group: ViewGroup, json: JSONObject) {
        // A layout type adds a nested group and returns. An unknown type returns without adding
        // anything.
        val element: BaseElement = when (json.optString("type")) {
            in LAYOUT_TYPES -> return group.addView(layout(json))
            "text" -> TextElement(json)
            "button" -> ButtonElement(json)
            "image" -> ImageElement(json)
            "map" -> MapElement(json)
            else -> return
        }
        // Set right before accept because a nested layout call inside add overwrites target with
        // its own groups.
        target = group
        element.accept(this)
    }

    private fun style(view: TextView, style: ElementStyle?) {
        style ?: return
        style.textColor?.let { view.setTextColor(it) }
        style.backgroundColor?.let { view.setBackgroundColor(it) }
        // Bold plus italic gives BOLD | ITALIC (1 | 2 = 3, BOLD_ITALIC). Neither gives 0 (NORMAL),
        // which clears any inherited style.
        val face = (if (style.isBold) Typeface.BOLD else 0) or (if (style.isItalic) Typeface.ITALIC else 0)
        // Passing the current typeface keeps its family and changes only the style.
        view.setTypeface(view.typeface, face)
    }

    override fun visit(element: TextElement) {
        target?.addView(TextView(context).apply { text = element.text; style(this, element.style) })
    }

    override fun visit(element: ButtonElement) {
        target?.addView(Button(context).apply {
            text = element.title
            style(this, element.style)
            setOnClickListener {
                // Actions run in list order, each told to onAction before its own listener runs.
                // With no actions, the tap does nothing.
                element.actions?.forEach { action ->
                    onAction(action)
                    // brandId is passed as the listener's second argument.
                    action.getOnClickListener(context, brandId).onClick()
                }
            }
        })
    }

    override fun visit(element: ImageElement) {
        val image = ImageView(context)
        image.contentDescription = element.caption
        target?.addView(image)
        // With no url the view stays in place, empty.
        element.url?.let { operations.startImageLoading(image, it) }
    }

    override fun visit(element: MapElement) {
        // A map is shown only as text, such as "52.5, 13.4".
        target?.addView(TextView(context).apply { text = "${element.latitude}, ${element.longitude}" })
    }
}
