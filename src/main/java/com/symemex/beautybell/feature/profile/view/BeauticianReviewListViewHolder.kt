/*
 * Binds one Review into an inflated review row: the customer's avatar loaded with Glide, the
 * rating, the name, the comment and a formatted update date. The holder is built from the parent
 * by the AutoFactory-generated factory. It takes no extra data, so bindExtra does nothing.
 */
package com.symemex.beautybell.feature.profile.view

import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.module.review.data.model.Review
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.auto.factory.AutoFactory

@AutoFactory
class BeauticianReviewListViewHolder(
    val parent: ViewGroup
) : ViewHolder<Review, Void>(LayoutInflater.from(parent.context).inflate(R.layout.view_review_item, parent, false)) {

   override fun bindItem(item: Review) {
      val avatar = itemView.findViewById<ImageView>(R.id.avatar)

      val beauticianRating = itemView.findViewById<RatingBar>(R.id.beautician_rating)
      val name = itemView.findViewById<TextView>(R.id.name)
      val comment = itemView.findViewById<TextView>(R.id.comment)
      val commentDate = itemView.findViewById<TextView>(R.id.comment_date)

      item.customer.avatarUrl?.apply {
         Glide.with(itemView.context).load(smallUri)
             .apply(RequestOptions().circleCrop().placeholder(R.drawable.avatar_default))
             .transition(DrawableTransitionOptions.withCrossFade())
             .into(avatar)
      } ?: run {
         // Clearing cancels any load still tied to this recycled view, so an earlier row's avatar
         // neither stays nor arrives late.
         Glide.with(itemView.context).clear(avatar)
      }

      // A missing rating shows as zero stars: null becomes 0.0, then 0f.
      beauticianRating.rating = (item.rating ?: 0.0).toFloat()
      name.text = item.customer.name
      comment.text = item.comment
      // If formatting gives null, the date text is set to an empty string.
      commentDate.text = MediaSessionCompat.formatDate(item.updatedAt, parent.context.getString(R.string.E_dd_MMMM_yyyy_HH_mm)) ?: ""
   }

   override fun bindExtra(extra: Void) {
   }

}
