/*
 * Shows filter rows (SearchRequest) and beautician rows in one RecyclerView. The view type is
 * chosen by each item's class, and holders come from a map keyed by that type. Each holder gets
 * this adapter through bindExtra, so holder events reach it. The adapter forwards apply, clear,
 * favorite and item-click events to the listener set by setupItem. It ignores cancel and
 * filter-view clicks coming from holders.
 */
package com.brarenix.bella.beautician.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.view.list.AdapterListener
import com.symemex.beautybell.commonui.view.list.FilterListListener
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.SearchRequest

class ArtistListAdapter<E : Any>(
    @JvmField val viewHolderFactories: Map<Int, ViewHolderFactory>
) : RecyclerViewAdapter<FilterListListener<E>, Any, RecyclerView.ViewHolder>(), FilterListListener<E> {

    companion object {
        const val TYPE_FILTER = 0
        const val TYPE_ARTIST = 1
    }

    @JvmField
    var listener: FilterListListener<E>? = null

    override fun setupItem(listener: FilterListListener<E>) {
        this.listener = listener
    }

    /**
     * getOrNull stops an out-of-range position from throwing. That position, and items of any
     * other class, fall back to the superclass type, which must also be a key in
     * viewHolderFactories.
     */
    override fun getItemViewType(position: Int) = when {
        items.getOrNull(position) is SearchRequest -> TYPE_FILTER
        items.getOrNull(position) is Beautician -> TYPE_ARTIST
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions at or past items.size are skipped, so those holders keep whatever they last
        // showed.
        if (position < items.size) {
            // This is an unchecked cast: every holder made by the factories must be a ViewHolder,
            // or binding throws ClassCastException.
            val viewHolder = holder as ViewHolder<Any, Any>
            viewHolder.bindExtra(this)
            viewHolder.bindItem(items[position] as Any)
            // Every bind of a filter row, including rebinds on scroll, calls the listener's
            // onFilterViewClicked with that row's view as the anchor.
            if (items[position] is SearchRequest) {
                listener ?.onFilterViewClicked(holder.itemView)
            }
        }
    }

    override fun onFilterViewClicked(anchor: View) {
        // ignore. use listener
    }

    /**
     * A viewType missing from the map throws IllegalArgumentException instead of returning null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            viewHolderFactories[viewType]?.createViewHolder(parent)
                    ?: throw IllegalArgumentException("View holder not found")

    /**
     * If no listener has been set through setupItem, the event is dropped and Unit is returned.
     */
    override fun onApplyFilter() = listener?.onApplyFilter() ?: Unit

    override fun onCancelFilter() {
        // ignore. use listener
    }

    override fun onClearFilter() = listener?.onClearFilter() ?: Unit

    override fun onFavoriteChanged(item: E, checked: Boolean) =
            listener?.onFavoriteChanged(item, checked) ?: Unit

    override fun onItemClicked(item: E) = listener?.onItemClicked(item) ?: Unit
}
