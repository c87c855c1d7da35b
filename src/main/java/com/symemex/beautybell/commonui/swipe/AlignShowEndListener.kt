/*
 * Listener for the snap-open animation; its end, which is also reached after a cancel, pins the
 * main content's scroll at offset and clears the holder's animating flag.
 */
package com.symemex.beautybell.commonui.swipe

import android.animation.Animator

class AlignShowEndListener(private val holder: SwipeHolder, private val offset: Int): Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        holder.mainContent.scrollTo(offset, 0)
        holder.animating = false
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
