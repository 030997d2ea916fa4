/*
 * Gives each container callback here an empty body, so image loading, carousel scrolling and load
 * notifications are received and ignored.
 */
package com.evdedex.lp_structured_content.ui.visitor

import android.widget.ImageView

class NoOpStructuredContentContainerOperations : StructuredContentContainerOperations {
	override fun startImageLoading(imageView: ImageView, imageUrl: String) {}

	override fun onCarouselScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

	override fun onQuickRepliesLoaded() {}

	override fun onStructuredContentLoaded() {}
}
