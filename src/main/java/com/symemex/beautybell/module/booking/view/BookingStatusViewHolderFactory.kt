package com.symemex.beautybell.module.booking.view

import android.view.ViewGroup
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

/**
 * Makes [BookingStatusViewHolder] rows (the factory the holder's @AutoFactory names).
 */
class BookingStatusViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup) = BookingStatusViewHolder(parent)
}
