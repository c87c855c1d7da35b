/*
 * Adapter for the booking list that picks a holder factory by view type and relays clicks. Items
 * that are BookingListStatusRequest get view type 1, and every other type comes from the base
 * adapter. Each bound holder receives the adapter itself as its extra, so holder clicks land here
 * and go on to the listener given in setupItem.
 */
package com.brarenix.bella.booking.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.data.Request
import com.symemex.beautybell.data.Searchable
import com.symemex.beautybell.data.model.BookingStatus
import com.symemex.beautybell.module.booking.data.model.BookingListStatusRequest
import com.symemex.beautybell.module.booking.view.BookingListListener

class BookingListAdapter<E> constructor(mViewHolderFactories: Map<Int, ViewHolderFactory>) : RecyclerViewAdapter<BookingListListener<Searchable>, Request, RecyclerView.ViewHolder>(), BookingListListener<E> {
    private val viewHolderFactories: Map<Int, ViewHolderFactory> = mViewHolderFactories
    private var listener:BookingListListener<E>? = null

    /**
     * Until setupItem runs, listener is null and status and item clicks are dropped.
     */
    override fun setupItem(listener: BookingListListener<Searchable>) {
        this.listener = listener as BookingListListener<E>
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position<visibleItems.size && visibleItems[position] is BookingListStatusRequest -> 1
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when{
            // Only positions inside visibleItems are bound; any row the base adapter counts beyond
            // them gets no item.
            position<visibleItems.size -> {
                val vh = holder as ViewHolder<Any?, Any?>
                vh.bindExtra(this)
                vh.bindItem(visibleItems[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The map needs a factory for 1 and for every type the base adapter returns; a missing one
        // throws here.
        return viewHolderFactories[viewType]?.createViewHolder(parent)?:throw IllegalArgumentException("View holder not found")
    }

    override fun onSearchClick() {
    }

    override fun onStatusClick(bookingStatus: BookingStatus, xPos: Int) {
        listener?.onStatusClick(bookingStatus, xPos)
    }

    override fun onItemClick(model: E) {
        listener?.onItemClick(model)
    }
}
