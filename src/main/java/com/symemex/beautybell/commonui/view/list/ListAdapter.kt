/*
 * A RecyclerView adapter that builds view holders from a map of factories keyed by view type and
 * binds entries of visibleItems to them. setupItem stores the listener. Taps on holders of every
 * view type except 99 report the item at the tapped position to that listener.
 */
package com.symemex.beautybell.commonui.view.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ListAdapter<E>(
    private val viewHolderFactories: Map<Int, ViewHolderFactory>
) : RecyclerViewAdapter<AdapterListener<E>, E, RecyclerView.ViewHolder>() {

    var listener: AdapterListener<E>? = null

    override fun setupItem(item: AdapterListener<E>) {
        this.listener = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = viewHolderFactories[viewType]?.createViewHolder(parent)

        // An unmapped view type throws IllegalArgumentException.
        requireNotNull(viewHolder) { "View holder not found" }

        if (viewType != 99) {
            viewHolder.itemView.setOnClickListener {
                // The position is read when the tap happens, and the bounds check skips
                // NO_POSITION (-1) and stale indexes.
                val index = viewHolder.adapterPosition

                if (index > -1 && index < visibleItems.size) {
                    listener?.onItemClicked(visibleItems[index])
                }
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past visibleItems stay unbound. The cast assumes every factory returns a
        // ViewHolder<E, *> and throws ClassCastException otherwise.
        if (position < visibleItems.size) {
            (holder as ViewHolder<E, *>).bindItem(visibleItems[position])
        }
    }
}
