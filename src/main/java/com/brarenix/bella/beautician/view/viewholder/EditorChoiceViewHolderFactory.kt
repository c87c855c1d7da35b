package com.brarenix.bella.beautician.view.viewholder

import android.view.ViewGroup
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

/**
 * Makes [EditorChoiceViewHolder] rows (the factory the holder's @AutoFactory names).
 */
class EditorChoiceViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup) = EditorChoiceViewHolder(parent)
}
