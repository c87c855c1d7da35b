/*
 * Creates view holders from a map of factories keyed by view type and binds the visible items.
 * Each holder is given the adapter itself, so holder clicks flow back through it to whoever called
 * setupItem.
 */
package com.symemex.beautybell.feature.listing.view

import android.view.ViewGroup
import com.symemex.beautybell.commonui.view.list.AdapterListener
import com.symemex.beautybell.commonui.view.list.ClickableViewListListener
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

/**
 * Adapter that also acts as a click listener, forwarding item clicks to its own listener.
 */

class FilterCategoryAdapter<E : Any>(
    private val viewHolderFactories: Map<Int, ViewHolderFactory>) : RecyclerViewAdapter<ClickableViewListListener<E>, E, ViewHolder<Any?, Any?>>()
    , ClickableViewListListener<E> {
    private var listener: ClickableViewListListener<E>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Any?, Any?> {
        // A view type with no factory, or a factory that returns null, throws
        // IllegalArgumentException.
        return viewHolderFactories[viewType]?.createViewHolder(parent) as ViewHolder<Any?, Any?>?
            ?: throw IllegalArgumentException("View holder not found")
    }

    @Suppress("UNCHECKED_CAST")
    override fun setupItem(listener: ClickableViewListListener<E>) {
        this.listener = listener as ClickableViewListListener<E>?
    }

    override fun onBindViewHolder(holder: ViewHolder<Any?, Any?>, posi: Int) {
        // Positions at or past the visible item count are left unbound.
        if (posi < visibleItems.size) {
            // The extra is bound before the item, giving the holder this adapter as its click
            // target.
            holder.bindExtra(this)
            holder.bindItem(visibleItems[posi])
        }
    }

    override fun onItemClicked(model: E) {
        // Until setupItem supplies a listener, clicks and long clicks are ignored.
        listener?.onItemClicked(model)
    }

    override fun onItemLongClicked(model: E) {
        listener?.onItemLongClicked(model)
    }
}
