/*
 * Fills an editor's-choice card from a Beautician: a circular avatar, a medium-size cover of the
 * first service, the category name, the capitalized name and the rating. Each image slot either
 * starts a load or clears its view, so a recycled card does not show the previous beautician's
 * images. The holder takes no extra data.
 */
package com.brarenix.bella.beautician.view.viewholder

import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
class EditorChoiceViewHolder(
        parent: ViewGroup
) : ViewHolder<Beautician, Any?>(LayoutInflater.from(parent.context).inflate(R.layout.view_editor_choice_layout, parent, false)) {

    val avatar: ImageView = itemView.findViewById(R.id.avatar)
    val serviceImage: ImageView = itemView.findViewById(R.id.service_image)
    val category: TextView = itemView.findViewById(R.id.category)
    val nameView: TextView = itemView.findViewById(R.id.name)
    val ratingBar: RatingBar = itemView.findViewById(R.id.beautician_rating)
    val ratingCountView: TextView = itemView.findViewById(R.id.rating_count)

    override fun bindItem(item: Beautician) {
        val beautician = item
        val avatar = beautician.avatarUrl
        // The avatar is cropped to a circle and shows the default avatar while it loads.
        if (avatar != null) {
            Glide.with(itemView).load(avatar.smallUri)
                    .apply(RequestOptions()
                            .circleCrop()
                            .placeholder(R.drawable.avatar_default))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this.avatar)
        } else {
            Glide.with(itemView).clear(this.avatar)
            RequestOptions().placeholder(R.drawable.avatar_default)
        }

        // Uses the medium-size image of the first service cover, where the avatar uses the small
        // one.
        val media = beautician.firstServiceCover
        if (media != null) {
            Glide.with(itemView).load(media.mediumUri)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(serviceImage)
        } else {
            // Clearing removes the last card's cover when this beautician has none.
            Glide.with(serviceImage).clear(serviceImage)
        }

        // A missing rating is treated as 0 for the star bar.
        val rating: Float = (beautician.reviewRating ?: 0.0).toFloat()
        nameView.text = MediaSessionCompat.capitalizeWords(beautician.name)
        category.text = beautician.categoryName
        ratingBar.rating = rating
        // Hidden for a rating of exactly 0.0 or a missing rating.
        ratingCountView.visibility = if ((beautician.reviewRating ?: 0.0) == 0.0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The label shows the raw Double value, for example "4.5".
        ratingCountView.text = beautician.reviewRating.toString()
    }

    /**
     * Void has no instances a caller can pass, so the cast accepts only null; any other extra
     * throws ClassCastException.
     */
    override fun bindExtra(extra: Any?) {
        // No extra data is expected for this holder
        extra as Void?
    }
}
