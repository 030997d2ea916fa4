/*
 * Builds the spoken accessibility text for a tree of structured-content JSON elements.
 * getSCAccessibilityAnnounce is the entry point. A carousel with at least one element announces
 * only its count. Any other element is flattened by listAllAnnouncement, which walks the elements
 * depth-first, parent before children. Each element's type is sent through buildAnnouncement to a
 * Context builder, and blank pieces are dropped before joining with DELIMITER.
 */
package com.evdedex.lp_structured_content.utils

import android.content.Context
import com.evdedex.lp_structured_content.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * Example: a carousel with 3 elements gives the plural string with 3, while an empty carousel
 * falls back to the full single-element text.
 */
fun JSONObject.getSCAccessibilityAnnounce(context: Context): String =
    if (!this.isCarousel) {
        context.getString(R.string.lp_sc_single_element, this.asAccessibilityString(context))
    } else if (this.elementsCount <= 0) {
        context.getString(R.string.lp_sc_single_element, this.asAccessibilityString(context))
    } else {
        context.getString(R.string.lp_sc_plural_elements, this.elementsCount)
    }

/**
 * Lazily yields opt(index) for every index, nulls included, so callers filter with
 * filterIsInstance.
 */
fun JSONArray.asSequence(): Sequence<Any?> = sequence {
    for (index in 0 until this@asSequence.length()) {
        yield(this@asSequence.opt(index))
    }
}

val JSONObject.isCarousel: Boolean
    get() = this.optString("type") == "carousel"

/**
 * optString yields an empty string for missing keys, so both missing and blank values become null
 * here.
 */
fun JSONObject.optStringOrNull(key: String): String? =
    this.optString(key).takeIf { it.isNotBlank() }

fun JSONObject.asAccessibilityString(context: Context): String =
    this.listAllAnnouncement(context)
        .filterNot { it.isBlank() }
        .joinToString(separator = DELIMITER)

val JSONObject.elementsCount: Int
    get() = this.optJSONArray("elements")?.length() ?: 0

private const val DELIMITER = ", "

private val ALLOWED_EMPTY_ANNOUNCEMENT_TYPES = listOf("map", "image")

/**
 * True if any object in click.actions has type link or navigate; a missing click or actions gives
 * false.
 */
val JSONObject.hasLink: Boolean
    get() = this.optJSONObject("click")
        ?.optJSONArray("actions")
        ?.asSequence()
        ?.filterIsInstance<JSONObject>()
        ?.map { it.optString("type") }
        ?.any { it == "link" || it == "navigate" } ?: false

/**
 * Takes the first object action of any type, not only link or navigate.
 */
val JSONObject.linkElement: JSONObject?
    get() = this.optJSONObject("click")
        ?.optJSONArray("actions")
        ?.asSequence()
        ?.filterIsInstance<JSONObject>()
        ?.firstOrNull()


/**
 * Unknown types yield an empty string, which asAccessibilityString then filters out.
 */
fun JSONObject.buildAnnouncement(context: Context, accessibilityTitle: String): String =
    when (this.optString("type")) {
        "button" -> context.buildButtonAnnouncement(accessibilityTitle, this.hasLink)
        "map" -> context.buildLinkedAnnouncement(R.string.lp_accessibility_sc_map, accessibilityTitle, this.hasLink)
        "image" -> context.buildLinkedAnnouncement(R.string.lp_accessibility_sc_image, accessibilityTitle, this.linkElement)
        "link", "navigate" -> "$accessibilityTitle${DELIMITER}${context.getString(R.string.lp_accessibility_sc_link)}"
        "text" -> "${context.getString(R.string.lp_accessibility_sc_text)}${DELIMITER}${accessibilityTitle}"
        else -> ""
    }

/**
 * The link word replaces the button word, e.g. "Buy, " followed by the link string instead of the
 * button string.
 */
fun Context.buildButtonAnnouncement(title: String, hasLink: Boolean): String =
    StringBuilder().apply {
        append(title)
        append(DELIMITER)
        if (hasLink) {
            append(getString(R.string.lp_accessibility_sc_link))
        } else {
            append(getString(R.string.lp_accessibility_sc_button))
        }
    }.toString()

/**
 * A blank title is left out, so an untitled map announces just the map word, plus the link word if
 * hasLink.
 */
fun Context.buildLinkedAnnouncement(resId: Int, title: String, hasLink: Boolean): String =
    StringBuilder().apply {
        append(getString(resId))
        if (title.isNotBlank()) {
            append(DELIMITER)
            append(title)
        }
        if (hasLink) {
            append(DELIMITER)
            append(getString(R.string.lp_accessibility_sc_link))
        }
    }.toString()

fun Context.buildLinkedAnnouncement(resId: Int, title: String, link: JSONObject?): String =
    StringBuilder().apply {
        append(getString(resId))
        // The title is skipped when it equals the link's name, so the name is not spoken twice.
        if (title.isNotBlank() && title != link?.optString("name")) {
            append(DELIMITER)
            append(title)
        }
        if (link != null) {
            append(DELIMITER)
            val linkString = when (link.optString("type")) {
                "link" -> link.optStringOrNull("name") ?: link.optStringOrNull("uri")
                "navigate" -> link.optStringOrNull("name") ?: link.optString("la") + " " + link.optString("lo")
                else -> null
            }
            // The generic link word is used when the action type is neither link nor navigate, or
            // when a link has neither name nor uri.
            append(linkString ?: getString(R.string.lp_accessibility_sc_link))
        }
    }.toString()

// Announces the first non-blank of tooltip, title and text, followed by the announcements of all child elements.
fun JSONObject.listAllAnnouncement(context: Context): List<String> {
    val current = listOf(
        this.optString("tooltip"),
        this.optString("title"),
        this.optString("text")
    )
        .filterNot { it.isBlank() }
        .take(1)
        .map { string -> this.buildAnnouncement(context, string) }
        .toMutableList()
    // Map and image elements are still announced with no tooltip, title or text, e.g. an untitled
    // image gives just the image word.
    if (current.isEmpty() && ALLOWED_EMPTY_ANNOUNCEMENT_TYPES.contains(this.optString("type"))) {
        current.add(this.buildAnnouncement(context,""))
    }
    // Entries that are not JSON objects are skipped, and each child's own list is flattened in
    // order after the parent's.
    val children = this.optJSONArray("elements")?.asSequence()
        ?.filterIsInstance<JSONObject>()
        ?.map { it.listAllAnnouncement(context) }
        ?.flatten()
        ?.toList() ?: emptyList()
    return current + children
}
