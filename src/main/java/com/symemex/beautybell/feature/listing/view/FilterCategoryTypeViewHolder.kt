/*
 * Binds one CategoryType row, a checkbox showing its selected flag beside its name, and is built
 * through an AutoFactory-generated ViewHolderFactory.
 */
package com.symemex.beautybell.feature.listing.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.data.model.CategoryType
import com.google.auto.factory.AutoFactory

@AutoFactory(implementing = [ViewHolderFactory::class])
class FilterCategoryTypeViewHolder(
    parent: ViewGroup
) : ViewHolder<Any?, Any?>(
    LayoutInflater.from(parent.context)
        .inflate(
            R.layout.view_checkbox_with_text,
            parent,
            false
        )
) {
    override fun bindItem(item: Any?) {
        // Items of any other type fail this cast with a ClassCastException.
        val categoryType = item as CategoryType

        val checkBox = itemView.findViewById<CheckBox>(R.id.check)
        val title = itemView.findViewById<TextView>(R.id.title)
        // The checkbox is display-only, so taps go to the row and the checked state always comes
        // from the model.
        checkBox.isClickable = false
        checkBox.isChecked = categoryType.selected
        title.text = categoryType.name
    }

    override fun bindExtra(extra: Any?) {
        // Ignore extra data
    }
}
