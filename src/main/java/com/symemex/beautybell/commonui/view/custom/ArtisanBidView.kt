/*
 * Shows one bid as a list item: the artisan's avatar, level badge, capitalized name, rating and
 * the bid price. Each constructor inflates the layout and binds the lateinit child views. After
 * that, assigning bid fills them and sets click handlers that pass this view and the bid's artisan
 * to the Listener.
 */
package com.symemex.beautybell.commonui.view.custom

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Bid
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class ArtisanBidView : LinearLayout {

	/**
	 * Bound in initViews, which every constructor calls; reading one earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var mArtisanBidLayout: ConstraintLayout
	lateinit var mName: TextView
	lateinit var mBeauticianRating: RatingBar
	lateinit var mCount: TextView
	lateinit var mAvatar: ImageView
	lateinit var mButtonAction: CustomButton
	lateinit var mBadgeLevel: ImageView
	lateinit var mPrice: CurrencyTextView

	var listener: Listener? = null

	interface Listener {
		fun onArtisanClick(view: ArtisanBidView, beautician: Beautician)
		fun onActionButtonClick(view: ArtisanBidView, beautician: Beautician)
	}

	var bid: Bid? = null
		set(value) {
			// Null is ignored and leaves the previous bid shown.
			if (value != null) {
				// When there is no avatar URL the image is cleared, so a prior bid's avatar does
				// not remain.
				field = value
				(field?.artisan?.avatarUrl)?.let { avatarUrl ->
					Glide
						.with(this)
						.load(avatarUrl.smallUri)
						.apply(RequestOptions().circleCrop().placeholder(R.drawable.avatar_default))
						.transition(DrawableTransitionOptions.withCrossFade()).into(mAvatar)
				} ?: Glide.with(this).clear(mAvatar)

				// Listed levels get their badge. Any other level stays visible but loads a
				// transparent color, and a null level hides the badge with GONE.
				field?.artisan?.level?.let {
					val badgeIconRes = when (it) {
						Beautician.Level.PLATINUM -> R.drawable.ic_badge_platinum
						Beautician.Level.GOLD -> R.drawable.ic_badge_gold
						Beautician.Level.SILVER -> R.drawable.ic_badge_silver
						else -> android.R.color.transparent
					}
					mBadgeLevel.visibility = VISIBLE
					Glide.with(this).load(badgeIconRes)
						.transition(DrawableTransitionOptions.withCrossFade()).into(mBadgeLevel)
				} ?: run {
					mBadgeLevel.visibility = GONE
				}

				mName.text = MediaSessionCompat.capitalizeWords(value.artisan.name)
				// A missing reviewRating counts as 0.0, and the stars and text use the same float:
				// 4.5 shows as "4.5", a missing rating as "0.0".
				val rating = (value.artisan.reviewRating ?: 0.0).toFloat()
				mBeauticianRating.rating = rating
				mCount.text = rating.toString()
				// The handlers capture this bid's artisan; a new bid replaces them.
				mButtonAction.setOnClickListener { listener?.onActionButtonClick(this, value.artisan) }
				mArtisanBidLayout.setOnClickListener { listener?.onArtisanClick(this, value.artisan) }
				// A null price shows as "0".
				mPrice.setAmount(value.price?.toPlainString() ?: "0", false,"")
			}
		}

	constructor(context: Context?) : super(context) {
		initViews()
	}

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		initViews()
	}

	constructor(
		context: Context?, attrs: AttributeSet?, defStyleAttr: Int
	) : super(context, attrs, defStyleAttr) {
		initViews()
	}

	fun initViews(){
		val view = inflate(context, R.layout.view_choose_artisan_item, this)
		mArtisanBidLayout = view.findViewById(R.id.artisan_bid_layout)
		mAvatar = view.findViewById(R.id.avatar)
		mName = view.findViewById(R.id.name)
		mBeauticianRating = view.findViewById(R.id.beautician_rating)
		mCount = view.findViewById(R.id.rating_count)
		mButtonAction = view.findViewById(R.id.action_button)
		mBadgeLevel = view.findViewById(R.id.badge_icon)
		mPrice = view.findViewById(R.id.price)
	}
}
