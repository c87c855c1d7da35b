package com.symemex.beautybell.feature.news.view

import android.view.ViewGroup
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

/**
 * Makes [NewsListViewHolder] rows (the factory the holder's @AutoFactory names).
 */
class NewsListViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup) = NewsListViewHolder(parent)
}
