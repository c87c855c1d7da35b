/*
 * Binds a Category to a row inflated from view_with_next, writing only its name into the title
 * TextView. Extras are typed Void? and ignored.
 */
package com.symemex.beautybell.feature.listing.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.data.model.Category
import com.google.auto.factory.AutoFactory

/**
 * AutoFactory generates a ViewHolderFactory implementation, so the adapter can create these
 * holders from a parent.
 */
@AutoFactory(implementing = [ViewHolderFactory::class])
class ServiceCategoryViewHolder constructor(parent: ViewGroup) :
        ViewHolder<Category, Void?>(LayoutInflater.from(parent.context).inflate(R.layout.view_with_next, parent, false)) {

    override fun bindItem(item: Category) {
        with(itemView.findViewById<TextView>(com.symemex.beautybell.commonui.R.id.title)) {
            text = item.name
        }
    }

    override fun bindExtra(extra: Void?) {

    }

}
