/*
 * Adapter that inflates `item_photo` rows for a RecyclerView and wraps each one in a
 * `ViewHolderPhoto`, which looks up the row's ImageView once, when the holder is created.
 * `onBindViewHolder` casts to `ViewHolderPhoto`, so it expects only holders made by
 * `onCreateViewHolder`.
 */
package com.symemex.beautybell.commonui.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.symemex.beautybell.commonui.R

/**
 * RecyclerView Adapter class for photo items.
 * No photo data is held, so counting and binding always fail.
 */
class AdapterPhotos : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = throw NullPointerException()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolderPhoto = holder as ViewHolderPhoto
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // `attachToRoot` is false because RecyclerView adds the row itself, but `parent` is still
        // passed so the row's layout params resolve against it.
        val itemView: View = LayoutInflater.from(parent.context).inflate( R.layout.item_photo, parent, false)
        return ViewHolderPhoto(itemView)
    }

    inner class ViewHolderPhoto(itemView: View): RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image_view_photo_item_photo)
    }
}
