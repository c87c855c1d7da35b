/*
 * Base for list row holders: the adapter casts every holder it binds to this type before calling
 * bindItem.
 */
package com.symemex.beautybell.commonui.view.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolder<E, L>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindItem(item: E)

    abstract fun bindExtra(extra: L)
}
