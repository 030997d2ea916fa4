/*
 * Draws an agent-is-typing bubble below the last chat item of a RecyclerView without adding it to
 * the view hierarchy. The first onDraw inflates and measures the bubble, and setAgentIsTyping
 * switches it on or off and sets the avatar. While typing is on, getItemOffsets reserves space
 * under the last item, onDraw paints the bubble there, and each frame invalidates the list so the
 * ellipsis animation keeps stepping.
 */
package com.evdedex.infra.messaging_ui.view.decorators

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.infra.messaging_ui.R
import com.evdedex.infra.ui.view.utils.picasso.CircleTransform
import com.evdedex.infra.utils.PicassoUtils

class AgentIsTypingDecorator : RecyclerView.ItemDecoration() {
    companion object {
        private val TAG = AgentIsTypingDecorator::class.java.simpleName
    }

    private lateinit var avatarView: ImageView
    private lateinit var ellipsisView: ImageView
    private lateinit var ellipsisDrawable: AnimationDrawable
    /**
     * Null until the first onDraw inflates the layout; the lateinit views are usable only after
     * that.
     */
    private var typingIndicatorRoot: View? = null
    private var agentIsTyping: Boolean = false
    private var agentAvatarUrl: String = ""
    /**
     * Uptime in milliseconds of the last ellipsis frame switch.
     */
    private var deltaTime: Long = 0
    private var currentDrawableIndex: Int = 0

    /**
     * Before the first onDraw only the fields are stored, and inflation then loads the avatar if
     * the URL is non-empty.
     */
    fun setAgentIsTyping(agentIsTyping: Boolean, agentAvatarUrl: String) {
        this.agentIsTyping = agentIsTyping
        this.agentAvatarUrl = agentAvatarUrl
        if (typingIndicatorRoot != null && agentIsTyping) {
            setAvatarImage(avatarView, agentAvatarUrl)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // With no adapter nothing is inflated or drawn.
        val adapter = parent.adapter ?: return
        if (typingIndicatorRoot == null) {
            val inflater = LayoutInflater.from(parent.context)
            typingIndicatorRoot = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_agent_is_typing, parent, false)
            avatarView = typingIndicatorRoot!!.findViewById(R.id.lpui_agent_bubbleAvatar)

            if (agentAvatarUrl.isNotEmpty()) setAvatarImage(avatarView, agentAvatarUrl)

            ellipsisView = typingIndicatorRoot!!.findViewById(R.id.lpui_agent_is_typing_animated_indicator)
            ellipsisDrawable = ellipsisView.drawable as AnimationDrawable
            // Measured once against the parent's size at that moment.
            fixLayoutSize(typingIndicatorRoot!!, parent)
        }

        if (!agentIsTyping) {
            ellipsisView.visibility = View.GONE
            return
        }

        ellipsisView.visibility = View.VISIBLE

        // Returns null when the last item is scrolled off-screen, so the bubble is not drawn then.
        val lastChild = parent.layoutManager?.findViewByPosition(adapter.itemCount - 1)
        if (lastChild != null) {
            c.save()
            // Shifts the canvas so the bubble fills the gap getItemOffsets leaves under the last
            // item.
            c.translate(0f, lastChild.bottom.toFloat())
            draw(c)
            c.restore()
        }
        // Keeps onDraw repeating while typing so frames advance; the early return above stops this
        // loop once typing ends.
        parent.invalidate()
    }

    // The indicator is drawn onto the canvas rather than attached, so its animation frames are stepped by hand.
    private fun draw(canvas: Canvas) {
        val tickTime = SystemClock.uptimeMillis()
        // With a 200 ms frame switched at 1000, a tick at 1150 keeps the frame and a tick at 1201
        // advances it; with 3 frames, index 2 wraps to 0.
        if (deltaTime + ellipsisDrawable.getDuration(currentDrawableIndex) < tickTime) {
            deltaTime = tickTime
            currentDrawableIndex = (++currentDrawableIndex) % ellipsisDrawable.numberOfFrames
            ellipsisView.setImageDrawable(ellipsisDrawable.getFrame(currentDrawableIndex))
        }
        typingIndicatorRoot!!.draw(canvas)
    }

    private fun setAvatarImage(avatarView: ImageView, uriStr: String) {
        // An empty URL shows the bundled icon tinted with MULTIPLY; a URL clears the tint and
        // keeps that icon visible until the circular image loads.
        if (uriStr.isEmpty()) {
            avatarView.setImageResource(R.drawable.lp_messaging_ui_ic_agent_avatar)
            avatarView.setColorFilter(ContextCompat.getColor(avatarView.context, R.color.agent_avatar_icon_color), PorterDuff.Mode.MULTIPLY)
        } else {
            avatarView.setImageResource(R.drawable.lp_messaging_ui_ic_agent_avatar)
            avatarView.colorFilter = null
            PicassoUtils.get(avatarView.context)
                .load(uriStr)
                .noPlaceholder()
                .transform(CircleTransform())
                .into(avatarView)
        }
    }

    // Measures and lays out a detached view against the parent's size so it can be drawn manually.
    private fun fixLayoutSize(view: View, parent: RecyclerView) {
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Width is forced to the parent width and height left open, then padding is subtracted, so
        // WRAP_CONTENT stays within the parent's inner width.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.adapter == null) return

        val position = parent.getChildAdapterPosition(view)
        // Space goes only under the last adapter item, bubble height plus 2 px, and stays 0 until
        // the first onDraw inflates the bubble.
        if (agentIsTyping && typingIndicatorRoot != null && position == parent.adapter!!.itemCount - 1) {
            outRect.bottom = typingIndicatorRoot!!.height + 2
        } else {
            outRect.bottom = 0
        }
    }
}
