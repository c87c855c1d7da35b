/*
 * A row in the artist list that shows the filter header and forwards its two taps to a list
 * listener: the apply-filter area calls onApplyFilter and the search area calls onClearFilter. The
 * listener comes from bindExtra, not from the bound item, and is looked up only when a tap
 * happens.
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

/**
 * The generated factory implements ViewHolderFactory, so the list adapter can create this header
 * row like any other row type.
 */
@AutoFactory(implementing = [ViewHolderFactory::class])
class ArtistFilterViewHolder(parent: ViewGroup) : ViewHolder<Any?, Any?>(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.view_filter, parent, false)
) {

    private var listener: FilterListListener<SearchRequest>? = null

    override fun bindItem(item: Any?) {
        val signInRequest = item as SearchRequest?
        val applyFilterLayout = itemView.findViewById<LinearLayout>(R.id.filter_artist_layout)
        val clearSearchLayout = itemView.findViewById<LinearLayout>(R.id.search_layout)

        // Because the listener is read when tapped, the order of bindItem and bindExtra does not
        // matter; while it is still null a tap is ignored.
        applyFilterLayout.setOnClickListener {
            listener?.onApplyFilter()
        }
        clearSearchLayout.setOnClickListener {
            listener?.onClearFilter()
        }
    }

    override fun bindExtra(extra: Any?) {
        listener = extra as FilterListListener<SearchRequest>?
    }
}
