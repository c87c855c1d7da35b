/*
 * Adapts the shared RecyclerViewAdapter to address rows: view holders are built by the factory
 * registered for each view type, and binding hands the item at that position in visibleItems to
 * the holder.
 */
package com.symemex.beautybell.feature.address.view

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

class AddressListAdapter<E>(
        private val viewHolderFactories: Map<Int, ViewHolderFactory>
) : RecyclerViewAdapter<Void?, E, RecyclerView.ViewHolder>() {

    // This adapter carries no extra data
    override fun setupItem(item: Void?) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end of visibleItems are left unbound rather than throwing.
        if (position < visibleItems.size) {
            (holder as ViewHolder<E, *>).bindItem(visibleItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolderFactory = viewHolderFactories.get(viewType)
        // A view type with no registered factory is a setup error and throws.
        return viewHolderFactory?.createViewHolder(parent) ?: throw IllegalArgumentException("View holder not found")
    }
}
