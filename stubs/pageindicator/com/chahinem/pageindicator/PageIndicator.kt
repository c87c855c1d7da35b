// Stand-in for chahinem's PageIndicator: a row of dots, one per page, with the current page's dot
// highlighted; ScrollListener moves it along with a RecyclerView's first fully shown item.
package com.chahinem.pageindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var scrollListener: RecyclerView.OnScrollListener = ScrollListener(this)
    private var selectedPage = 0
    private var pages = 0
    private val dot = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCount(count: Int) {
        pages = count
        requestLayout()
        invalidate()
    }

    fun selectPage(page: Int) {
        selectedPage = page
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize((pages * 2 * dot).toInt(), widthMeasureSpec), resolveSize(dot.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val start = (width - pages * 2 * dot) / 2 + dot
        for (page in 0 until pages) {
            // The dot colours are fixed in this stub. The library reads its selected and default
            // dot colours from layout attributes.
            paint.color = if (page == selectedPage) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(start + page * 2 * dot, height / 2f, dot / 2, paint)
        }
    }
}

class ScrollListener(private val indicator: PageIndicator) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val page = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: return
        if (page != RecyclerView.NO_POSITION) indicator.selectPage(page)
    }
}
