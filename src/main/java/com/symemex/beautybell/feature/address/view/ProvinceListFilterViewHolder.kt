/*
 * Holds the search field row and passes each text change to the listener that bindExtra sets,
 * which is the adapter when ProvinceListAdapter binds it.
 */
package com.symemex.beautybell.feature.address.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.SearchListListener
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.data.Searchable
import com.google.auto.factory.AutoFactory

@AutoFactory
class ProvinceListFilterViewHolder(parent: ViewGroup) :
    ViewHolder<Any?, Any?>(
        LayoutInflater.from(parent.context).inflate(R.layout.view_search_item, parent, false)
    ) {
    private var listener: SearchListListener<Searchable>? = null

    init {
        val search: EditText = itemView.findViewById(R.id.search_field)

        // Changes made before bindExtra runs are dropped, because listener is still null.
        search.onChange { s ->
            listener?.onSearch(s)
        }
    }

    override fun bindItem(item: Any?) {
        // The row shows nothing from its item; only the cast is done here.
        val model: Searchable = item as Searchable
    }

    override fun bindExtra(extra: Any?) {
        listener = extra as SearchListListener<Searchable>
    }
}
