/*
 * RecyclerView touch listener that turns horizontal drags on SwipeHolder rows into a reveal of
 * their hidden content, and reports taps. onInterceptTouchEvent watches each gesture: it records
 * the down point and closes an open row touched elsewhere. Once movement passes the touch slop, it
 * decides between a horizontal swipe and a vertical scroll. On release it reports either a tap on
 * the hidden strip or a plain item click. After it claims a swipe, onTouchEvent drags the row with
 * the finger and on release snaps it open or closed. The two methods share gesture state through
 * the fields, and subclasses supply onItemClicked and onSwiped.
 */
package com.symemex.beautybell.commonui.swipe

import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView

abstract class SwipeOnItemTouchAdapter(private val context: Context, private val recyclerView: RecyclerView, private val layoutManager: RecyclerView.LayoutManager): RecyclerView.OnItemTouchListener {
    /**
     * Scaled distance the finger must travel before a gesture counts as a swipe or a vertical
     * scroll.
     */
    internal val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    internal var downX: Int = 0
    internal var downY: Int = 0
    internal var swiping: Boolean = false
    internal var scrollingVertically: Boolean = false
    /**
     * Set when events arrive while a closing row animates. The next up event only clears it and
     * does nothing else.
     */
    internal var touchBlocked: Boolean = false
    /**
     * Row being dragged or left open, or null when there is none. It stays set after a snap-open
     * so that the next gesture can close it or tap its hidden content.
     */
    internal var currentHolder: SwipeHolder? = null
    /**
     * Row whose close was started by a new down event. While it animates, every event is consumed
     * and marked as blocked.
     */
    internal var closingHolder: SwipeHolder? = null
    /**
     * Adapter position of currentHolder, passed to onSwiped. It is reset to -1 when the row is
     * dropped.
     */
    internal var swipedPosition: Int = 0

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        // Events that arrive during a close animation are swallowed. Once the animation ends, the
        // reference is dropped.
        if (closingHolder?.animating == true) {
            touchBlocked = true
            return
        }
        closingHolder = null

        when (motionEvent.action) {
            MotionEvent.ACTION_MOVE -> {
                if (touchBlocked) return
                if (currentHolder != null) {
                    // Positive when the finger is left of downX. Because downX was re-based by the
                    // row's scroll, an already open row continues from where it was.
                    var deltaX = (downX - motionEvent.x).toInt()
                    // A drag to the right of the start point keeps the row shut instead of
                    // scrolling it to a negative value.
                    if (deltaX < 0) {
                        currentHolder!!.mainContent.scrollTo(0, 0)
                        currentHolder!!.hideContentHolder.showPixel = 0
                    } else {
                        val holdWidth = currentHolder!!.hideContentHolder.width
                        // Example of the damping below: with holdWidth 300 and deltaX 400, the
                        // excess of 100 is scaled by (1 − 100/400), giving a scroll of 375.
                        if (deltaX > holdWidth) {
                            // Damp the scroll once the drag goes past the hidden content
                            deltaX = (holdWidth + (deltaX - holdWidth) * (1 - (deltaX - holdWidth).toFloat() / deltaX)).toInt()
                            currentHolder!!.mainContent.scrollTo(deltaX, 0)
                        } else
                            currentHolder!!.mainContent.scrollTo(deltaX, 0)
                        // showPixel receives the damped value, and its setter caps it at the width
                        // of the hidden content.
                        currentHolder!!.hideContentHolder.showPixel = deltaX
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (touchBlocked) {
                    touchBlocked = false
                    return
                }
                // Set when the holder snaps open and stays the current one
                var wait = false
                if (currentHolder != null) {
                    val pixelShow = currentHolder!!.hideContentHolder.showPixel
                    // A row released with less than a third revealed closes. With a width of 300,
                    // a showPixel of 99 closes and a showPixel of 100 snaps open.
                    if (pixelShow < currentHolder!!.hideContentHolder.width / 3)
                        currentHolder!!.animateClose()
                    else {
                        val holderWidth = currentHolder!!.hideContentHolder.width
                        // Both distances are measured from the fully open position, so the
                        // animation ends exactly at holderWidth. Example: width 300, scrollX 375
                        // and showPixel 300 give a scrollDistance of 75 and a showDistance of 0.
                        val scrollDistance = currentHolder!!.mainContent.scrollX - holderWidth
                        val showDistance = currentHolder!!.hideContentHolder.showPixel - holderWidth
                        val anim = ValueAnimator.ofFloat(0.0f)
                        anim.duration = 200
                        anim.interpolator = DecelerateInterpolator()
                        anim.addUpdateListener(
                                AlignShowUpdateListener(currentHolder!!, holderWidth, scrollDistance, showDistance)
                        )
                        anim.addListener(AlignShowEndListener(currentHolder!!, holderWidth))
                        anim.start()
                        currentHolder!!.animating = true
                        wait = true
                    }
                }
                // A row that snapped open stays current. Otherwise the row is released and the
                // gesture state is reset.
                if (wait)
                    return
                currentHolder = null
                swipedPosition = -1
            }
        }
    }

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        // Returning true routes the rest of the gesture to onTouchEvent, which ignores it while
        // touchBlocked is set.
        if (closingHolder?.animating == true) {
            touchBlocked = true
            return true
        }
        closingHolder = null

        when (motionEvent.action) {
            // A down event always returns false, so the RecyclerView keeps receiving the gesture
            // until a swipe is claimed.
            MotionEvent.ACTION_DOWN -> {
                downX = motionEvent.x.toInt()
                downY = motionEvent.y.toInt()
                swiping = false
                scrollingVertically = false
                touchBlocked = false
                // A down event outside the open row's hidden content starts closing that row.
                // Later events in the gesture are blocked until the animation finishes.
                val holder = currentHolder
                if (holder != null)
                    if (!isTouchOnHiddenContent(downX.toFloat(), downY.toFloat())) {
                        holder.animateClose()
                        closingHolder = holder
                        currentHolder = null
                        swipedPosition = -1
                    }
            }
            MotionEvent.ACTION_UP -> {
                if (touchBlocked) {
                    touchBlocked = false
                    return false
                }
                // With a row open, lifting the finger on its hidden content passes the row and its
                // stored position to onSwiped. currentHolder is cleared, but the row is not
                // animated here.
                if (currentHolder != null) {
                    if (isTouchOnHiddenContent(motionEvent.x.toInt().toFloat(), motionEvent.y.toInt().toFloat())) {
                        onSwiped(currentHolder!!, swipedPosition)
                        currentHolder = null
                    }
                } else if (!swiping && !scrollingVertically) {
                    val view = recyclerView.findChildViewUnder(
                            motionEvent.x,
                            motionEvent.y)
                    if (view != null)
                        onItemClicked(layoutManager.getPosition(view))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchBlocked)
                    return false
                if (scrollingVertically)
                    return false
                // Once this returns true, RecyclerView sends the rest of the gesture to
                // onTouchEvent instead of to this method.
                if (swiping)
                    return true
                if (!swiping) {
                    val deltaX = (motionEvent.x - downX).toInt()
                    val deltaY = (motionEvent.y - downY).toInt()
                    // Horizontal movement is checked first, so a diagonal move that passes both
                    // slops counts as a swipe.
                    if (Math.abs(deltaX) > touchSlop) {
                        val touchedView =
                                recyclerView.findChildViewUnder(
                                        motionEvent.x,
                                        motionEvent.y)
                        // Only SwipeHolder rows can be swiped; a drag on any other child is left
                        // to the RecyclerView.
                        if (touchedView !is SwipeHolder)
                            return false
                        swiping = true
                        currentHolder =
                                recyclerView.findChildViewUnder(
                                        motionEvent.x,
                                        motionEvent.y
                                ) as SwipeHolder?
                        if (currentHolder == null) {
                            swiping = false
                            return false
                        }
                        // The position is stored now for a later onSwiped call, even if the view
                        // is recycled before then.
                        swipedPosition = layoutManager.getPosition(currentHolder!!)
                        // Re-basing avoids a jump equal to the slop when the row starts following
                        // the finger, and keeps the current scroll of a row that is already open.
                        downX = motionEvent.x.toInt() + currentHolder!!.mainContent.scrollX
                        return true
                    }
                    // Vertical movement past the slop gives the gesture to the RecyclerView's
                    // scrolling and rules out a click when the finger lifts.
                    if (Math.abs(deltaY) > touchSlop) {
                        scrollingVertically = true
                        return false
                    }
                }
            }
            // A cancel resets the gesture flags but keeps currentHolder, so an open row stays
            // open.
            MotionEvent.ACTION_CANCEL -> {
                swiping = false
                scrollingVertically = false
                touchBlocked = false
            }
        }

        return false
    }

    /**
     * True only when the point lies over the current row and to the right of its hidden content's
     * left edge. With that edge at 780, x = 800 hits and x = 700 does not.
     */
    internal fun isTouchOnHiddenContent(x: Float, y: Float): Boolean = (recyclerView.findChildViewUnder(x, y) == currentHolder &&
            currentHolder != null &&
            x.toInt() > currentHolder!!.hideContentHolder.left)

    /**
     * Disallow requests from children are ignored, so this listener keeps seeing events.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    /**
     * Called with the adapter position of a plain tap on a row.
     */
    abstract fun onItemClicked(position: Int)

    /**
     * Called when the hidden content of an open row is tapped, with the position recorded when the
     * swipe started.
     */
    abstract fun onSwiped(swipeHolder: SwipeHolder, position: Int)
}
