/*
 * Fills a compact avatar tile from a Beautician: a circular avatar, the capitalized name, rating
 * stars and the category name. The rating count and like panel found in the layout are always
 * hidden here. Views are looked up on each bindItem instead of being held in fields, and no extra
 * data is accepted.
 */
package com.brarenix.bella.beautician.view.viewholder

import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.data.model.Beautician
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.auto.factory.AutoFactory
import com.brarenix.bella.R

@AutoFactory
class TopBeauticianViewHolder(
        parent: ViewGroup
) : ViewHolder<Beautician, Any?>(LayoutInflater.from(parent.context).inflate(R.layout.view_beautician_avatar_layout, parent, false)) {

    override fun bindItem(item: Beautician) {
        val beautician = item

        // Looked up on every bind, so findViewById walks the tile's view tree each time.
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        val nameView: TextView = itemView.findViewById(R.id.name)
        val ratingBar: RatingBar = itemView.findViewById(R.id.rating)
        val ratingCountView: TextView = itemView.findViewById(R.id.rating_count)
        val likeLayout: LinearLayout = itemView.findViewById(R.id.like_layout)
        val serviceView: TextView = itemView.findViewById(R.id.service)

        val avatarUrl = beautician.avatarUrl
        if (avatarUrl != null) {
            Glide.with(itemView).load(avatarUrl.smallUri)
                    .apply(RequestOptions()
                            .circleCrop()
                            .placeholder(R.drawable.avatar_default))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(avatar)
        } else {
            // Clearing drops any earlier avatar load, so a recycled tile does not show another
            // beautician's image.
            Glide.with(itemView).clear(avatar)
            RequestOptions()
                    .placeholder(R.drawable.avatar_default)
        }

        nameView.text = MediaSessionCompat.capitalizeWords(beautician.name)
        // A missing rating shows as zero stars.
        val rating = (beautician.reviewRating ?: 0.0).toFloat()
        ratingBar.rating = rating
        ratingCountView.visibility = View.GONE
        likeLayout.visibility = View.GONE
        serviceView.text = beautician.categoryName
    }

    /**
     * Only null passes this cast; any other extra throws ClassCastException.
     */
    override fun bindExtra(extra: Any?) {
        // No extra data is expected for this holder
        extra as Void?
    }
}
