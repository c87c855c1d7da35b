/*
 * Shows one gallery entry as a single image, loading its small media URI with Glide and a
 * cross-fade. The holder takes no extra binding data, so bindExtra does nothing.
 */
package com.symemex.beautybell.feature.profile.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.module.gallery.data.model.Gallery
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.auto.factory.AutoFactory

@AutoFactory
class GalleryViewHolder(parent: ViewGroup) :
    ViewHolder<Gallery, Void>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_artisan_gallery_item, parent, false)
    ) {

    /**
     * Resolved once when the holder is created and reused on every bind.
     */
    private val imageView: ImageView = itemView.findViewById(R.id.gallery)

    override fun bindItem(item: Gallery) {
        Glide.with(itemView.context)
            .load(item.media?.smallUri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    override fun bindExtra(extra: Void) {
    }

}
