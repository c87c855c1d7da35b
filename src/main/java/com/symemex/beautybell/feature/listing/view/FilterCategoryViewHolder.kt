/*
 * Binds one Category row with a checkbox, its name and a chip for each category type name, and is
 * built through an AutoFactory-generated ViewHolderFactory. bindExtra supplies a listener. The row
 * forwards its clicks to that listener as onItemClicked, and the next icon forwards its clicks as
 * onItemLongClicked.
 */
package com.symemex.beautybell.feature.listing.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.ClickableViewListListener
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.data.model.Category
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.google.auto.factory.AutoFactory

@AutoFactory(implementing = [ViewHolderFactory::class])
class FilterCategoryViewHolder(
    val parent: ViewGroup
) : ViewHolder<Any?, Any?>(
    LayoutInflater.from(parent.context)
        .inflate(
            R.layout.view_checkbox_with_tag_view,
            parent,
            false
        )
) {
    var listener: ClickableViewListListener<Category>? = null

    override fun bindItem(item: Any?) {
        val category = item as Category

        val checkBox = itemView.findViewById<CheckBox>(R.id.check)
        val title = itemView.findViewById<TextView>(R.id.title)
        val next = itemView.findViewById<ImageView>(R.id.next)
        val chipGroup = itemView.findViewById<ChipGroup>(R.id.chipGroup)



        checkBox.isClickable = false
        checkBox.isChecked = category.selected
        title.text = category.name

        // The listener is read when the click happens, so it works whether bindExtra runs before
        // or after bindItem.
        itemView.setOnClickListener {
            listener?.onItemClicked(category)
        }

        next.setOnClickListener {
            listener?.onItemLongClicked(category)
        }

        // Row views are reused for other categories, so old chips are cleared before new ones are
        // added; a null categoryTypeNames leaves the group empty.
        chipGroup.removeAllViews()

        category.categoryTypeNames?.forEach { tag ->

            val chip = Chip(
                parent.context
            )
            val chipDrawable = ChipDrawable.createFromResource(parent.context,
                R.xml.view_chip_text
            )
            chip.setChipDrawable(chipDrawable)
            chip.text = tag
            chip.setTextAppearanceResource(R.style.ChipTextStyle)
            chipGroup.addView(chip)
        }

    }

    override fun bindExtra(extra: Any?) {
        // A null extra clears the listener, and clicks then do nothing.
        listener = extra as ClickableViewListListener<Category>?
    }
}
