/*
 * Builds a row from view_with_next for one category type and fills its title with the category's
 * name. The generated factory lets an adapter create this holder for a given view type.
 */
package com.symemex.beautybell.feature.listing.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.data.model.CategoryType
import com.google.auto.factory.AutoFactory

@AutoFactory(implementing = [ViewHolderFactory::class])
class CategoryTypeViewHolder(
    parent: ViewGroup
) : ViewHolder<Any, Any?>(LayoutInflater.from(parent.context).inflate(R.layout.view_with_next, parent, false)
) {
    override fun bindItem(item: Any) {
        // Any item that is not a CategoryType throws ClassCastException here.
        val category = item as CategoryType
        val title: TextView = itemView.findViewById(R.id.title)

        title.text = category.name

    }

    override fun bindExtra(extra: Any?) {
        // Nothing to do
    }
}
