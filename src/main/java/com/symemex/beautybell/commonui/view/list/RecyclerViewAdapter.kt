package com.symemex.beautybell.commonui.view.list

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder

abstract class RecyclerViewAdapter<T, E, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>(),
    ListPreloader.PreloadModelProvider<E> {

    val items = mutableListOf<E>()

    /**
     * This is the same list as items, so positions and counts here index straight into items.
     */
    val visibleItems: MutableList<E>
        get() = items

    var showLoadingItem = false

    fun insertItem(
        position: Int,
        item: E,
        animated: Boolean = true
    ) {
        items.add(position, item)
        // An animated insert touches only the new row; otherwise the whole list is rebound.
        if (animated) {
            notifyItemInserted(position)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * With the loading row shown, the count is one more than the items, e.g. 10 items give 11
     * rows.
     */
    override fun getItemCount(): Int {
        return if (showLoadingItem) {
            visibleItems.size + 1
        } else {
            visibleItems.size
        }
    }

    // 99 is the view type of the trailing loading item
    override fun getItemViewType(position: Int): Int {
        return when {
            // Only the single row past the last item gets type 99; every real item is type 0.
            position >= visibleItems.size && showLoadingItem -> 99
            else -> 0
        }
    }

    /**
     * Every holder this adapter binds must extend ViewHolder, or this cast throws. The trailing
     * loading row has no item and is left unbound.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        if (position < visibleItems.size) {
            (holder as ViewHolder<E, *>).bindItem(visibleItems[position])
        }
    }

    fun addItems(position: Int, list: List<E>) {
        items.addAll(position, list)
        notifyDataSetChanged()
    }

    fun removeItem(item: E) {
        // Index of the same instance, or the list size when it is not present
        var index = 0
        val iterator = items.iterator()
        while (iterator.hasNext() && iterator.next() !== item) {
            index++
        }
        if (index == items.size) return
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    open fun replaceItems(list: List<E>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun setupItem(item: T)

    /**
     * Nothing is preloaded unless a subclass says what to load.
     */
    override fun getPreloadItems(position: Int): List<E> = emptyList()

    override fun getPreloadRequestBuilder(item: E): RequestBuilder<*>? = null
}
