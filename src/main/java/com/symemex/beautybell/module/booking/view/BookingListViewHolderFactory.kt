package com.symemex.beautybell.module.booking.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

/**
 * Makes [BookingListViewHolder] rows (the factory the holder's @AutoFactory names).
 */
class BookingListViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = BookingListViewHolder(parent)
}
