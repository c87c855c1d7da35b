/*
 * Binds the search row that NearbyFragment keeps at the top of the list. Tapping its search layout
 * calls onClearFilter on the listener set in bindExtra, which NearbyAdapter passes on to
 * NearbyFragment, and there it becomes Listener.onSearchClick.
 */
package com.symemex.beautybell.feature.listing.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.FilterListListener
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.data.model.SearchRequest
import com.google.auto.factory.AutoFactory

@AutoFactory(implementing = [ViewHolderFactory::class])
class SearchNearbyViewHolder constructor(parent : ViewGroup) : ViewHolder<Any, Any>(LayoutInflater.from(parent.context).inflate(R.layout.view_search_item_layout, parent, false)) {


    private var listener: FilterListListener<SearchRequest>? = null


    override fun bindItem(extra: Any) {
        val searchRequest = extra as SearchRequest

        // Each bind replaces the previous click handler. The listener is read when the tap
        // happens, so a null listener means the tap does nothing.
        itemView.findViewById<LinearLayout>(R.id.search_layout).setOnClickListener {
            listener?.onClearFilter()
        }
    }

    override fun bindExtra(extra: Any) {
        this.listener = extra as FilterListListener<SearchRequest>
    }
}
