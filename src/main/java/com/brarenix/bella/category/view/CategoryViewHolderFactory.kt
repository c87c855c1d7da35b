package com.brarenix.bella.category.view

import android.view.ViewGroup
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory

/**
 * Makes [CategoryViewHolder] rows (the factory the holder's @AutoFactory names).
 */
class CategoryViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup) = CategoryViewHolder(parent)
}
