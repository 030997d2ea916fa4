/*
 * Relays ViewPager scroll progress to a carousel callback, passing each page's position, offset
 * fraction and pixel offset through unchanged.
 */
package com.evdedex.lp_structured_content.ui.viewpager

import androidx.viewpager.widget.ViewPager
import com.evdedex.lp_structured_content.ui.visitor.StructuredContentContainerOperations

internal class ViewPagerPageListener(private val structuredContentContainerOperations: StructuredContentContainerOperations?) :
	ViewPager.SimpleOnPageChangeListener() {

	companion object {
		private const val TAG = "ViewPagerPageListener"
	}

	override fun onPageScrolled(
		position: Int,
		positionOffset: Float,
		positionOffsetPixels: Int
	) {
		super.onPageScrolled(position, positionOffset, positionOffsetPixels)
		// With null operations, scroll events still reach the base listener but go nowhere else.
		structuredContentContainerOperations?.onCarouselScrolled(
			position,
			positionOffset,
			positionOffsetPixels
		)
	}
}
