package com.symemex.beautybell.feature.notification.view

import android.view.ViewGroup
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

/**
 * Makes [NotificationListViewHolder] rows (the factory the holder's @AutoFactory names).
 */
class NotificationListViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup) = NotificationListViewHolder(parent)
}
