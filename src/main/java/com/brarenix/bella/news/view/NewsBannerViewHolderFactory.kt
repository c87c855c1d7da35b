package com.brarenix.bella.news.view

import android.view.ViewGroup
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

/**
 * Makes [NewsBannerViewHolder] rows (the factory the holder's @AutoFactory names).
 */
class NewsBannerViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup) = NewsBannerViewHolder(parent)
}
