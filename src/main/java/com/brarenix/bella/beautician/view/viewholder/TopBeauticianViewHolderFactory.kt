package com.brarenix.bella.beautician.view.viewholder

import android.view.ViewGroup
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

/**
 * Makes [TopBeauticianViewHolder] rows (the factory the holder's @AutoFactory names).
 */
class TopBeauticianViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup) = TopBeauticianViewHolder(parent)
}
