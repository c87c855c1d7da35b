/*
 * Builds a row holder whose view is inflated against the given parent.
 */
package com.symemex.beautybell.commonui.view.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ViewHolderFactory {

    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
}
