/*
 * Recycler adapter for the nearby listing that mixes three kinds of rows and sends holder events
 * back to one listener. getItemViewType maps each visible item's class to a key, which
 * onCreateViewHolder looks up in the injected factory map. onBindViewHolder gives each holder the
 * adapter itself as its extra, so holder clicks come back through the FilterListListener methods
 * here and are forwarded to the listener set by setupItem.
 */
package com.symemex.beautybell.feature.listing.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.view.list.FilterListListener
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.data.Request
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.CommonRequest
import com.symemex.beautybell.data.model.SearchRequest

class NearbyAdapter<E : Any> constructor(private val viewHolderFactories : Map<Int, ViewHolderFactory>) : RecyclerViewAdapter<FilterListListener<E>, Any, RecyclerView.ViewHolder>(), FilterListListener<E> {

    private var listener: FilterListListener<E>? = null

    override fun getItemViewType(position: Int): Int {
        // SearchRequest maps to 0, Beautician to 1 and CommonRequest to 2. Anything else,
        // including positions past the end of visibleItems, falls back to the base type, which
        // also needs a factory or onCreateViewHolder throws.
        return if(visibleItems.getOrNull(position) is SearchRequest) {
            0
        } else if(visibleItems.getOrNull(position) is Beautician) {
            1
        } else if(visibleItems.getOrNull(position) is CommonRequest) {
            2
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Holder callbacks are passed on to this listener.
     */
    override fun setupItem(listener: FilterListListener<E>) {
        this.listener = listener
    }

    override fun onCancelFilter() {
        listener?.onCancelFilter()
    }

    override fun onFilterViewClicked(filterView: View) {

    }

    override fun onItemClicked(item: E) {
        listener?.onItemClicked(item)
    }

    override fun onClearFilter() {
        listener?.onClearFilter()
    }

    override fun onApplyFilter() {
        listener?.onApplyFilter()
    }

    override fun onFavoriteChanged(item: E, favorite: Boolean) {
        listener?.onFavoriteChanged(item, favorite)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions at or past visibleItems.size are not bound here. bindExtra runs first so the
        // holder already has its listener when bindItem wires its click handlers.
        if(position < visibleItems.size) {
            val viewHolder = holder as ViewHolder<Any, Any>
            viewHolder.bindExtra(this)
            viewHolder.bindItem(visibleItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type with no factory in the map fails at once with IllegalArgumentException.
        return viewHolderFactories[viewType]?.createViewHolder(parent) ?: throw IllegalArgumentException("View holder not found")
    }
}
