/*
 * Touch listener that passes every touch event reaching a RecyclerView through a GestureDetector.
 * It reports a completed tap on a child as `onItemClick` and a long press as `onItemLongClick`,
 * each with the child's adapter position. It never consumes events, so scrolling and the
 * children's own handlers still run.
 */
package com.symemex.beautybell.commonui.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Delivers tap and long-press events on RecyclerView items to an [ItemClickListener].
 */
class RecyclerViewItemClickListener(context: Context, recyclerView: RecyclerView, private val clickListener: ItemClickListener) : RecyclerView.OnItemTouchListener {

        private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        // Returning true here makes `gestureDetector.onTouchEvent` return true on tap up, which is
        // what triggers the item click in `onInterceptTouchEvent`.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            // The pressed child is found from the event's coordinates, and a press over empty
            // space reports nothing.
            val child: View? = recyclerView.findChildViewUnder(e.x, e.y)
            if (child != null) {
                clickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child))
            }
        }
    })


    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        if (child != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onItemClick(child, rv.getChildAdapterPosition(child))
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View, position: Int)
    }
}
