package com.symemex.beautybell.commonui.view.viewholder

import android.view.ViewGroup
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

/**
 * Makes [LoadingViewHolder] rows (the factory the holder's @AutoFactory names).
 */
class LoadingViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup) = LoadingViewHolder(parent)
}
