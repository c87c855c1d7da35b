/*
 * Row container for swipe-to-reveal. Child 0 is the hidden content, placed against the right edge.
 * Child 1 is the main content, laid over the full width on top of it. The touch adapter opens the
 * row by scrolling the main content and setting showPixel. animateClose eases both values back to
 * zero, and the adapter reads the animating flag to ignore touches while this runs.
 */
package com.symemex.beautybell.commonui.swipe

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

class SwipeHolder: FrameLayout {

    internal lateinit var hideContentHolder: HideContentHolder
    internal lateinit var mainContent: View
    internal var animating: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    internal fun animateClose() {
        val startPixel = hideContentHolder.showPixel
        val startScroll = mainContent.scrollX
        // Only animatedFraction is read, so the single float value does not matter. Example:
        // startScroll 240 at a fraction of 0.25 gives a scroll of 180.
        val anim = ValueAnimator.ofFloat(0.0f)
        anim.duration = 200
        anim.interpolator = DecelerateInterpolator()
        anim.addUpdateListener { valueAnimator ->
            val fractionLeft = 1 - valueAnimator.animatedFraction
            mainContent.scrollTo((startScroll * fractionLeft).toInt(), 0)
            hideContentHolder.showPixel = (startPixel * fractionLeft).toInt()
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                mainContent.scrollTo(0, 0)
                hideContentHolder.showPixel = 0
                animating = false
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        anim.start()
        // The flag is set right after start. The adapter sees it through closingHolder and blocks
        // touches until onAnimationEnd clears it.
        animating = true
    }

    /**
     * Snaps the row closed with no animation and leaves the animating flag unchanged.
     */
    fun resetPosition() {
        mainContent.scrollTo(0, 0)
        hideContentHolder.showPixel = 0
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout must put a HideContentHolder first and the main view second, or this cast
        // throws.
        hideContentHolder = getChildAt(0) as HideContentHolder
        mainContent = getChildAt(1)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Coordinates are relative to this row. For a row 1080 wide and hidden content measured at
        // 300, the hidden content spans 780 to 1080. Both children keep their measured heights.
        hideContentHolder.layout(right - left - hideContentHolder.measuredWidth, 0, right - left, hideContentHolder.measuredHeight)
        mainContent.layout(0, 0, right - left, mainContent.measuredHeight)
    }

    companion object
}
