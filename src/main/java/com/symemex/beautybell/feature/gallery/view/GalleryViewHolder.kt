/*
 * Binds one Gallery item to a list cell. Glide loads the media's small Uri with a cross-fade into
 * the image view. Every overlay is then hidden and only the ones matching the item's upload status
 * are shown again. A checked, successfully uploaded item gets an extra dark overlay and a check
 * mark.
 */
package com.symemex.beautybell.feature.gallery.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.data.UploadStatus
import com.symemex.beautybell.module.gallery.data.model.Gallery
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.auto.factory.AutoFactory

@AutoFactory
class GalleryViewHolder(parent: ViewGroup) : ViewHolder<Gallery, Void>(LayoutInflater.from(parent.context).inflate(R.layout.view_gallery_item, parent, false)) {
    val image: ImageView = itemView.findViewById(R.id.gallery)
    val loading: ProgressBar = itemView.findViewById(R.id.loading)
    val status: TextView = itemView.findViewById(R.id.status)
    val checked: ImageView = itemView.findViewById(R.id.checked)
    val background: View = itemView.findViewById(R.id.background_view)
    val reload: ImageView = itemView.findViewById(R.id.reload)

    /**
     * This holder uses no extra data, so binding it does nothing.
     */
    override fun bindExtra(extra: Void) {}

    override fun bindItem(item: Gallery) {
        Glide.with(itemView.context)
            .load(item.media?.smallUri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)

        // Holders are recycled, so each overlay is hidden first; otherwise a view reused from a
        // FAILED item would keep its tint and reload icon.
        loading.visibility = View.GONE
        status.visibility = View.GONE
        checked.visibility = View.GONE
        background.visibility = View.GONE
        reload.visibility = View.GONE


        when (item.status) {
            UploadStatus.FAILED -> {
                background.visibility = View.VISIBLE
                // Color.parseColor reads #AARRGGBB, so the first byte sets alpha: 0x50 = 80 of
                // 255, about 31% opaque.
                background.setBackgroundColor(Color.parseColor("#50F00505"))
                status.visibility = View.VISIBLE
                status.setText(R.string.upload_failed)
                reload.visibility = View.VISIBLE
            }
            UploadStatus.WAITING -> {
                status.visibility = View.VISIBLE
                // WAITING shows the status view with its text cleared, so no text from a recycled
                // item remains.
                status.text = ""
            }
            UploadStatus.UPLOADING -> {
                loading.visibility = View.VISIBLE
                status.visibility = View.VISIBLE
                status.setText(R.string.uploading)
            }
            else -> {}
        }

        // The checked overlay appears only for uploaded items. A checked item still WAITING,
        // UPLOADING or FAILED shows just its status overlay. Its alpha 0x80 = 128 of 255 is about
        // 50% opaque.
        if (item.checked && item.status == UploadStatus.SUCCESS) {
            checked.visibility = View.VISIBLE
            background.visibility = View.VISIBLE
            background.setBackgroundColor(Color.parseColor("#80000000"))
        }
    }
}
