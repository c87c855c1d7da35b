/*
 * Binds one province to a checkbox row and reports clicks on the whole row to the listener that
 * bindExtra sets.
 */
package com.symemex.beautybell.feature.address.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.SearchListListener
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.data.model.Province
import com.google.auto.factory.AutoFactory

@AutoFactory
class ProvinceListViewHolder(parent: ViewGroup) :
    ViewHolder<Province, Any?>(
        LayoutInflater.from(parent.context).inflate(R.layout.view_checkbox_with_text, parent, false)
    ) {
    var listener: SearchListListener<Province>? = null

    override fun bindItem(item: Province) {
        val model = item
        val provinceCheckBox = itemView.findViewById<CheckBox>(R.id.check)
        val provinceTitle = itemView.findViewById<TextView>(R.id.title)

        // The checkbox ignores taps, so a row click is the only way to toggle. Its check state is
        // read from model.selected and changes only after the listener updates the model and the
        // row is bound again.
        provinceCheckBox.isClickable = false
        provinceCheckBox.isChecked = model.selected
        provinceTitle.text = model.name

        itemView.setOnClickListener {
            listener?.onModelSelected(model)
        }
    }

    override fun bindExtra(extra: Any?) {
        listener = extra as SearchListListener<Province>
    }
}
