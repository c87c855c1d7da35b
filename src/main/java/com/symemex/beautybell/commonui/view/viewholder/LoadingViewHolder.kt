/*
 * Holder for a list's trailing loading row, inflating its layout against the parent without
 * attaching it.
 */
package com.symemex.beautybell.commonui.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.google.auto.factory.AutoFactory

@AutoFactory
class LoadingViewHolder(parent: ViewGroup) :
    ViewHolder<Nothing, Nothing>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_loading_item, parent, false)
    ) {

    /**
     * Left empty: the adapter binds only positions that hold an item, never the loading row.
     */
    override fun bindItem(item: Nothing) {}

    override fun bindExtra(extra: Nothing) {}
}
