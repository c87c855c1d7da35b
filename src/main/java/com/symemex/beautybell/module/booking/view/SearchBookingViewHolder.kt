/*
 * Inflates the search row and forwards taps on its search_layout to the stored listener's
 * onSearchClick. The item must be a SearchRequest.
 */
package com.symemex.beautybell.module.booking.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.data.model.SearchRequest
import com.google.auto.factory.AutoFactory

/**
 * View holder for drawing the search item recycler view row
 */
@AutoFactory
internal class SearchBookingViewHolder(parent: ViewGroup) : ViewHolder<Any?, Any?>(
        LayoutInflater.from(parent.context).inflate(
                R.layout.view_search_item_layout, parent, false
        )
) {
    /**
     * Booking Callback
     */
    private var listener: BookingListListener<SearchRequest>? = null

    override fun bindItem(item: Any?) {
        val request = item as SearchRequest
        // The listener is read only when the row is tapped, so bindExtra may come before or after
        // bindItem.
        itemView.findViewById<LinearLayout>(R.id.search_layout).setOnClickListener {
            listener?.onSearchClick()
        }
    }

    /**
     * A null extra clears the listener, and taps are then ignored.
     */
    override fun bindExtra(extra: Any?) {
        listener = extra as BookingListListener<SearchRequest>?
    }
}
