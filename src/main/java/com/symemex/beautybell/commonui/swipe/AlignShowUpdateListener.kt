/*
 * On each frame, moves the row from where it was released to the open offset: with offset 300,
 * scrollDistance 75 and fraction 0.4, the scroll is 300 + 75 × 0.6 = 345, and showPixel follows
 * showDistance the same way.
 */
package com.symemex.beautybell.commonui.swipe

import android.animation.ValueAnimator

class AlignShowUpdateListener(private val holder: SwipeHolder, private val offset: Int, private val scrollDistance: Int, private val showDistance: Int): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedFraction = animation.animatedFraction
        val fractionLeft = 1 - animatedFraction
        holder.mainContent.scrollTo(offset + (scrollDistance * fractionLeft).toInt(), 0)
        holder.hideContentHolder.showPixel = offset + (showDistance * fractionLeft).toInt()
    }

}
