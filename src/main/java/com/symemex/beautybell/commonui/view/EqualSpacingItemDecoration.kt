/*
 * Item decoration that gives each RecyclerView item the same spacing on its top and leading side
 * and adds closing spacing only on edge items, so gaps between neighbours are never doubled. The
 * layout mode is either passed in as 0 (horizontal), 1 (vertical) or 2 (grid), or worked out from
 * the layout manager on the first offset call and then kept.
 */
package com.symemex.beautybell.commonui.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Applies equal spacing around RecyclerView items.
 * @spacing {@link Integer}
 */
class EqualSpacingItemDecoration(val spacing: Int, private var layoutMode: Int = -1) : RecyclerView.ItemDecoration() {

    companion object {
        private const val GRID = 2
        private const val HORIZONTAL = 0
        private const val VERTICAL = 1
    }

    /**
     * 대량의 제품을 보여주는 view 최적화를 위해 { @link ItemDecoration# getItemOffsets ( Rect outRect, Position () , Position () ) }
     * 는 효율성을 위해 뷰별로 재사용 되는 개체를 할당하지 않아야 한다
     * not optimal: outRect = Rext(0, 10, 0, 0)
     * optimal: outRect.set { 0, 10, 0, 0)
     */

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition: Int = parent.getChildViewHolder(view).adapterPosition
        val itemCount: Int = state.itemCount
        val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager

        // -1 means the mode is not yet known, and a layout manager must be attached at this point.
        // The result is cached, so swapping the layout manager later keeps the first mode.
        if (layoutMode == -1) {
            layoutMode = if (layoutManager is GridLayoutManager) {
                GRID
            } else {
                if (layoutManager!!.canScrollHorizontally() == false) {
                    VERTICAL
                } else {
                    HORIZONTAL
                }
            }
        }

        when (layoutMode) {
            HORIZONTAL -> {
                outRect.set(spacing, spacing, if (adapterPosition == itemCount - 1) spacing else 0, spacing)
            }
            VERTICAL -> {
                outRect.set(spacing, spacing, spacing, if (adapterPosition == itemCount - 1) spacing else 0)
            }
            GRID -> {
                if (layoutManager is GridLayoutManager) {
                    var cols: Int
                    run {
                        cols = layoutManager.spanCount
                    }

                    // The row count rounds up. For example, 10 items in 3 columns give 4 rows, so
                    // position 9 is in the last row and gets bottom spacing, and position 8 (8 % 3
                    // == 2) gets right spacing.
                    val rows = (itemCount + cols - 1) / cols
                    outRect.set(spacing, spacing, if (adapterPosition % cols == cols - 1) spacing else 0,
                            if (adapterPosition / cols == rows - 1) spacing else 0)
                }
            }
        }
    }

}
