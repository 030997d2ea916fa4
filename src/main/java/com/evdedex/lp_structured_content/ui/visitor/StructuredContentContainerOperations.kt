package com.evdedex.lp_structured_content.ui.visitor

import android.widget.ImageView

/** What the view holding rendered structured content does for it. */
interface StructuredContentContainerOperations {
    fun startImageLoading(imageView: ImageView, imageUrl: String)

    fun onCarouselScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onQuickRepliesLoaded()

    fun onStructuredContentLoaded()
}
