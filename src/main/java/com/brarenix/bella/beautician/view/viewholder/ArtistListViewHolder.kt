/*
 * Fills one list row from a Beautician: a circular avatar, a level badge, the rating, category
 * names, a like count, either a distance label or the like panel, up to four service covers and a
 * heart button. bindExtra stores the FilterListListener that row taps and heart taps report to.
 * The click lambdas read that field only when tapped, so it may be set before or after bindItem.
 * likeCount and favorite are per-holder state: each bindItem resets them from the beautician's
 * favorite data, heart taps change them, and updateFavorite redraws them.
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
import androidx.core.content.ContextCompat
import com.symemex.beautybell.commonui.view.list.FilterListListener
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.data.model.Beautician
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.auto.factory.AutoFactory
import com.brarenix.bella.R
import kotlin.math.roundToLong

@AutoFactory
class ArtistListViewHolder(
        parent: ViewGroup
) : ViewHolder<Any, Any?>(LayoutInflater.from(parent.context).inflate(R.layout.view_artist_list_item, parent, false)) {

    /**
     * Null until bindExtra runs; every callback uses a safe call, so taps before then do nothing.
     */
    var listener: FilterListListener<Beautician>? = null

    /**
     * Shown as the like total; starts from favorite.count (0 when absent) and moves by one on each
     * heart tap.
     */
    var likeCount = 0
    val favoriteButton: ImageView = itemView.findViewById(R.id.favorite)
    val avatar: ImageView = itemView.findViewById(R.id.avatar)
    val ratingBar: RatingBar = itemView.findViewById(R.id.rating)
    val nameView: TextView = itemView.findViewById(R.id.name)
    val serviceView: TextView = itemView.findViewById(R.id.service)
    val beauticianServiceView: TextView = itemView.findViewById(R.id.beautician_service)
    val ratingCountView: TextView = itemView.findViewById(R.id.rating_count)
    val likeLayout: LinearLayout = itemView.findViewById(R.id.like_layout)
    val totalLikeView: TextView = itemView.findViewById(R.id.total_like)
    val distanceView: TextView = itemView.findViewById(R.id.distance)
    val badgeIcon: ImageView = itemView.findViewById(R.id.badge_icon)

    /**
     * Current heart state for the bound beautician, flipped by the heart click listener.
     */
    var favorite = false;

    override fun bindItem(item: Any) {
        // Items must be Beautician instances; anything else makes this cast throw
        // ClassCastException.
        val beautician = item as Beautician
        likeCount = beautician.favorite?.count ?: 0

        itemView.setOnClickListener {
            listener?.onItemClicked(beautician)
        }
        // A known distance swaps the like panel for the distance label; without one, the like
        // panel comes back and the distance label is hidden.
        val distance = beautician.distance
        if (distance != null) {
            likeLayout.visibility = View.GONE
            nameView.visibility = View.GONE
            distanceView.visibility = View.VISIBLE

            // Rounds to three decimals, then formats to one in the default locale: 2.34567 becomes
            // 2346, then 2.346, then "2.3".
            val rounded = (distance * 1000.0).roundToLong()
            val txt = String.format("%.1f", rounded.toDouble() / 1000)
            distanceView.text = itemView.context.getString(R.string.distance_kilometer, txt)
        } else {
            likeLayout.visibility = View.VISIBLE
            nameView.visibility = View.VISIBLE
            distanceView.visibility = View.GONE
        }

        val beauticianName: TextView = itemView.findViewById(R.id.beautician_name)
        val imageView1: ImageView = itemView.findViewById(R.id.highlight_beautician_gallery_1)
        val imageView2: ImageView = itemView.findViewById(R.id.highlight_beautician_gallery_2)
        val imageView3: ImageView = itemView.findViewById(R.id.highlight_beautician_gallery_3)
        val imageView4: ImageView = itemView.findViewById(R.id.highlight_beautician_gallery_4)

        // Loads the small avatar cropped to a circle, showing the default avatar while loading or
        // if the load fails.
        val avatar = beautician.avatarUrl
        if (avatar != null) {
            Glide.with(itemView)
                    .load(avatar.smallUri)
                    .apply(RequestOptions()
                            .circleCrop()
                            .error(R.drawable.avatar_default)
                            .placeholder(R.drawable.avatar_default))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this.avatar)
        } else {
            // Clearing cancels any pending load and empties the view, so a recycled row does not
            // keep the previous beautician's avatar.
            Glide.with(itemView).clear(this.avatar)
        }

        val level = beautician.level
        if (level != null) {
            badgeIcon.visibility = View.VISIBLE
            // Gold, platinum and silver get their own badge; any other level loads a transparent
            // color, which leaves the badge view visible but empty.
            val res = when (level) {
                Beautician.Level.GOLD -> R.drawable.ic_badge_gold
                Beautician.Level.PLATINUM -> R.drawable.ic_badge_platinum
                Beautician.Level.SILVER -> R.drawable.ic_badge_silver
                else -> android.R.color.transparent
            }
            Glide.with(itemView).load(res)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(badgeIcon)
        } else {
            badgeIcon.visibility = View.GONE
        }

        // A missing rating counts as 0, so the bar shows no stars and the label reads "0.0".
        val rating = (beautician.reviewRating ?: 0.0).toFloat()
        // These lines run after the distance branch, so the name and service views end up hidden
        // in either case.
        nameView.visibility = View.GONE
        serviceView.visibility = View.GONE
        beauticianServiceView.text = beautician.categoryTypeNames
        ratingBar.rating = rating
        ratingCountView.text = rating.toString()
        totalLikeView.text = beautician.favorite?.count.toString()
        favorite = beautician.favorite?.isFavorite ?: false

        // Rewrites the like total from likeCount and picks the heart icon for the bound state.
        updateFavorite(favorite)
        // Toggles the favorite state locally, then reports it to the listener
        favoriteButton.setOnClickListener {
            // Example: 5 likes, not favorite; a tap sets favorite, shows 6 and the filled heart; a
            // second tap goes back to 5 and the normal heart.
            if (favorite) {
                favorite = false
                likeCount--
                updateFavorite(favorite)
            } else {
                favorite = true
                likeCount++
                updateFavorite(favorite)
            }
            // The listener receives the new state only after the row has already been redrawn.
            listener?.onFavoriteChanged(beautician, favorite)
        }

        // Capitalizes each word of the name for display.
        beauticianName.text = MediaSessionCompat.capitalizeWords(beautician.name)

        // All four cover slots start hidden, so a recycled row keeps no covers from its last item;
        // the loop below shows one slot per service.
        imageView1.visibility = View.GONE
        imageView2.visibility = View.GONE
        imageView3.visibility = View.GONE
        imageView4.visibility = View.GONE
        // Shows the covers of at most the first four services
        beautician.services?.forEachIndexed { index, service ->
            val view = when (index) {
                0 -> imageView1
                1 -> imageView2
                2 -> imageView3
                3 -> imageView4
                else -> return
            }
            // Because forEachIndexed is inline, the else branch's return leaves bindItem at the
            // fifth service; nothing follows the loop, so only the extra covers are skipped.
            view.visibility = View.VISIBLE
            // Each cover shows a grey placeholder until its small image loads.
            Glide.with(itemView)
                    .load(service.cover.smallUri)
                    .apply(RequestOptions()
                            .placeholder(R.color.grey400))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view)
        }

    }

    /**
     * At runtime only the FilterListListener type is checked, because the type argument is erased;
     * the callbacks then pass it Beautician items.
     */
    override fun bindExtra(extra: Any?) {
        listener = extra as FilterListListener<Beautician>?
    }

    /**
     * Draws likeCount into the total label and chooses the filled or normal heart; it reads
     * likeCount, so callers change the count first.
     */
    fun updateFavorite(isFavorite: Boolean) {
        totalLikeView.text = likeCount.toString()
        val context = itemView.context
        // Without a context, only the count is refreshed and the icon stays as it was.
        if (context != null) {
            if (isFavorite) {
                favoriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like_on))
            } else {
                favoriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like_normal))
            }
        }
    }
}
