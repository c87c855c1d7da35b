package com.brarenix.bella.beautician.view.viewholder

import android.view.ViewGroup
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

/**
 * Makes [ArtistListViewHolder] rows (the factory the holder's @AutoFactory names).
 */
class ArtistListViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup) = ArtistListViewHolder(parent)
}
