/*
 * RecyclerView adapter that sits between its view holders and one outside listener.
 * onBindViewHolder hands each holder the adapter itself as its extra, then the item. The adapter
 * forwards item clicks and favorite toggles to the listener stored by setupItem, while the filter
 * callbacks do nothing.
 */
package com.brarenix.bella.favorite.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.view.list.FilterListListener
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

class FavoriteListAdapter<E : Any>(val viewHolderFactories: Map<Int, ViewHolderFactory>) : RecyclerViewAdapter<FilterListListener<E>, E, RecyclerView.ViewHolder>(), FilterListListener<E> {
    /**
     * Null until setupItem runs; clicks or toggles arriving before then are dropped.
     */
    var listener: FilterListListener<E>? = null
    override fun onFilterViewClicked(view: View) {
    }
    override fun onClearFilter() {
    }
    override fun onApplyFilter() {
    }
    override fun onCancelFilter() {
    }
    override fun onItemClicked(data: E) {
        listener?.onItemClicked(data)
    }
    override fun onFavoriteChanged(model: E, isFavorite: Boolean) {
        listener?.onFavoriteChanged(model, isFavorite)
    }
    override fun setupItem(item: FilterListListener<E>) {
        listener = item
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions at or past visibleItems.size are not bound; with three visible items, position
        // 3 stays as its factory created it.
        if (position < this.visibleItems.size) {
            @Suppress("UNCHECKED_CAST")
            val viewHolder: ViewHolder<E, FilterListListener<E>> = holder as ViewHolder<E, FilterListListener<E>>
            viewHolder.bindExtra(this)
            viewHolder.bindItem(this.visibleItems[position])
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type with no factory in the map throws IllegalArgumentException.
        return this.viewHolderFactories[viewType]?.createViewHolder(parent) ?: throw IllegalArgumentException("View holder not found")
    }
}
