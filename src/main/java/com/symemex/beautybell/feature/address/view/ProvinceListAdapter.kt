/*
 * Shows a filterable list of provinces under a search row and passes row clicks on to the host.
 * replaceItems keeps a full copy in items2, and onSearch rebuilds every row after index 0 from
 * that copy. Each bound holder gets this adapter as its extra, so both typing and clicks come back
 * here. onModelSelected forwards only to the listener that setupItem stores.
 */
package com.symemex.beautybell.feature.address.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.view.SearchListListener
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.data.Searchable

class ProvinceListAdapter<E>(
    private val viewHolderFactories: Map<Int, ViewHolderFactory>
) : RecyclerViewAdapter<Any?, Searchable, RecyclerView.ViewHolder>(), SearchListListener<E> {
    /**
     * Called from a row holder's click; it does nothing until setupItem has given a listener.
     */
    override fun onModelSelected(model: E) {
        listener?.onModelSelected(model)
    }

    private var listener: SearchListListener<E>? = null
    /**
     * Unfiltered source for onSearch; the search row inserted later into items is not part of it.
     */
    private val items2: MutableList<Searchable> = mutableListOf()

    override fun replaceItems(list: List<Searchable>) {
        items2.clear()
        items2.addAll(list)
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Position 0 gets type 0, the search row, and any later position gets type 1;
     * onCreateViewHolder looks both up in viewHolderFactories.
     */
    override fun getItemViewType(position: Int): Int {
        val level = 0

        return if (position == level)
            0
        else if (position > level)
            1
        else
            super.getItemViewType(position)
    }

    override fun setupItem(item: Any?) {
        listener = item as SearchListListener<E>
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < visibleItems.size) {
            val vh = holder as ViewHolder<Any?, Any?>

            // The extra is bound first so the holder has its listener before the item's click
            // handler is set.
            vh.bindExtra(this)
            vh.bindItem(visibleItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolderFactory = viewHolderFactories[viewType]
        val viewHolder = viewHolderFactory?.createViewHolder(parent)

        return viewHolder ?: throw IllegalArgumentException("View holder not found")
    }

    override fun onSearch(keyword: String) {
        val level = 0

        items.subList(level + 1, visibleItems.size).clear() // remove items

        // Case-insensitive substring match: keyword "AL" keeps a name such as "Bali".
        val words = items2.filter { it.name!!.toLowerCase().contains(keyword.toLowerCase()) }

        addItems(level + 1, words)
        notifyDataSetChanged()
    }
}
