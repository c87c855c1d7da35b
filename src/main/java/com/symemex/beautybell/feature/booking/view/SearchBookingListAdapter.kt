/*
 * Builds list rows from view holder factories keyed by view type and relays item clicks. It hands
 * itself to each holder through bindExtra, so a holder's clicks reach this adapter's onItemClick.
 * That method forwards them to the listener set by setupItem.
 */
package com.symemex.beautybell.feature.booking.view

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.data.Request
import com.symemex.beautybell.data.model.BookingStatus
import com.symemex.beautybell.module.booking.view.BookingListListener

class SearchBookingListAdapter<E>(val viewHolderFactories: Map<Int, @JvmSuppressWildcards ViewHolderFactory>): RecyclerViewAdapter<BookingListListener<E>, Request, RecyclerView.ViewHolder>(), BookingListListener<E> {

    override fun onSearchClick() {
        // no impl
    }

    /**
     * Null until setupItem is called; clicks arriving before then are dropped.
     */
    var listener: BookingListListener<E>? = null

    override fun onItemClick(model: E) {
        listener?.onItemClick(model)
    }

    /**
     * Item clicks are passed on to this listener.
     */
    override fun setupItem(listener: BookingListListener<E>) {
        this.listener = listener
    }

    override fun onStatusClick(bookingStatus: BookingStatus, xPos: Int) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions at or beyond items.size are left unbound.
        if (position < items.size) {
            holder as ViewHolder<Any, Any>
            // The holder receives this adapter before its item, so click routing is in place when
            // the item is bound.
            holder.bindExtra(this)
            holder.bindItem(items[position])
        }
    }


    /**
     * A viewType with no factory in the map throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = viewHolderFactories[viewType]
            ?.createViewHolder(parent) ?: throw IllegalArgumentException("View holder not found")
}
