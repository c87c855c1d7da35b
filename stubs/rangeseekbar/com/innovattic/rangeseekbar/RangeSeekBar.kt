// Stand-in for innovattic's RangeSeekBar: a bar with two draggable thumbs (minimum and maximum
// value, kept minRange apart) that reports dragging and the values to its listener.
package com.innovattic.rangeseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * The layout attributes go only to View. None of the library's own styled attributes (max, minimum
 * range, colours, thumb drawables) are read, so these must be set in code.
 */
class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface SeekBarChangeListener {
        fun onStartedSeeking()
        fun onStoppedSeeking()
        fun onValueChanged(minThumbValue: Int, maxThumbValue: Int)
    }

    private var max = 100
    private var minRange = 0
    private var minThumb = 0
    private var maxThumb = 100
    private var listener: SeekBarChangeListener? = null
    private var draggingMin: Boolean? = null
    private val radius = 12 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = radius / 3 }

    /** A new range: the thumbs span all of it until they are set. */
    fun setMax(max: Int) {
        this.max = max
        minThumb = 0
        maxThumb = max
        invalidate()
    }

    fun setMinRange(minRange: Int) {
        this.minRange = minRange
    }

    fun setMinThumbValue(value: Int) {
        minThumb = value.coerceAtMost(maxThumb - minRange).coerceAtLeast(0)
        invalidate()
    }

    fun setMaxThumbValue(value: Int) {
        maxThumb = value.coerceAtLeast(minThumb + minRange).coerceAtMost(max)
        invalidate()
    }

    fun getMinThumbValue() = minThumb

    fun getMaxThumbValue() = maxThumb

    fun setSeekBarChangeListener(listener: SeekBarChangeListener?) {
        this.listener = listener
    }

    private fun xOf(value: Int) = radius + (width - 2 * radius) * value.toFloat() / max

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.color = Color.LTGRAY
        canvas.drawLine(radius, y, width - radius, y, paint)
        paint.color = Color.rgb(0, 121, 107)
        canvas.drawLine(xOf(minThumb), y, xOf(maxThumb), y, paint)
        canvas.drawCircle(xOf(minThumb), y, radius, paint)
        canvas.drawCircle(xOf(maxThumb), y, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val value = ((event.x - radius) / (width - 2 * radius) * max).toInt().coerceIn(0, max)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggingMin = abs(event.x - xOf(minThumb)) < abs(event.x - xOf(maxThumb)) ||
                    (minThumb == maxThumb && event.x < xOf(minThumb))
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartedSeeking()
            }
            MotionEvent.ACTION_MOVE -> {
                val min = draggingMin ?: return false
                if (min) setMinThumbValue(value) else setMaxThumbValue(value)
                listener?.onValueChanged(minThumb, maxThumb)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggingMin ?: return false
                draggingMin = null
                listener?.onStoppedSeeking()
            }
        }
        return true
    }
}
