/*
 * FrameLayout for a row's hidden content that clips its drawing to the rightmost showPixel
 * columns, so the strip widens as the row slides left. Both constructors call
 * setWillNotDraw(false) so that onDraw runs and the clip is applied.
 */
package com.symemex.beautybell.commonui.swipe

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

class HideContentHolder: FrameLayout {

    var showPixel: Int = 0
        set(value) {
            // Capped at the current width: 500 on a 300-wide view stores 300. Each set calls
            // invalidate, so the view is redrawn with the new clip.
            field = if (value > this.width) this.width else value
            invalidate()
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { setWillNotDraw(false) }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setWillNotDraw(false) }

    override fun onDraw(canvas: Canvas) {
        // Only the revealed strip at the right edge is drawn
        canvas.clipRect(this.width - showPixel, 0, this.width, this.height)
        super.onDraw(canvas)
    }
}
