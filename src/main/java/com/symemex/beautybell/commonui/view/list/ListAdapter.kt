package com.symemex.beautybell.commonui.view.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ListAdapter<E>(
    private val viewHolderFactories: Map<Int, ViewHolderFactory>
) : RecyclerViewAdapter<Any>() {

    var listener: AdapterListener<E>? = null

    /**
     * Only the AdapterListener type is checked at runtime. A wrong E surfaces later, when an item
     * is passed in.
     */
    override fun setListener(listener: Any?) {
        @Suppress("UNCHECKED_CAST")
        this.listener = listener as AdapterListener<E>?
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = viewHolderFactories[viewType]?.createViewHolder(parent)

        // An unregistered viewType throws IllegalArgumentException.
        requireNotNull(viewHolder) { "View holder not found" }

        // View type 99 never gets a click listener.
        if (viewType != 99) {
            viewHolder.itemView.setOnClickListener {
                // The position is read at click time and can be -1 during layout changes. The
                // bounds check drops such clicks.
                val index = viewHolder.adapterPosition

                if (index > -1 && index < visibleItems.size) {
                    val item = visibleItems[index] as E
                    listener?.onItemClicked(item)
                }
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past visibleItems are left unbound.
        if (position < visibleItems.size) {
            val item = visibleItems[position] as Any

            (holder as ViewHolder<Any, *>).bindItem(item)
        }
    }
}
