/*
 * Inflates one booking row into the given parent and fills it from a Booking on each bindItem
 * call. bindExtra stores the BookingListListener that the row's click forwards to. bindItem looks
 * up each child view, writes the text fields, loads the artisan avatar and level badge through
 * Glide, and then maps booking.status to a header color, a marker drawable and an outlined
 * background. The click lambda reads bookingListener only when the row is tapped, so bindExtra can
 * run before or after bindItem. AutoFactory generates a factory whose create method takes the
 * parent ViewGroup.
 */
package com.symemex.beautybell.module.booking.view

import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.view.View
import androidx.core.content.ContextCompat
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.BookingStatus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.auto.factory.AutoFactory

/**
 * View holder for drawing booking item recycler view row
 */
@AutoFactory
internal class BookingListViewHolder(parent: ViewGroup) : ViewHolder<Any?, Any?>(
        LayoutInflater.from(parent.context).inflate(
                R.layout.view_booking_item,
                parent,
                false
        )
) {
    /**
     * Booking Callback
     */
    private var bookingListener: BookingListListener<Booking>? = null

    /**
     * The item must be a Booking, or the cast throws. Every child view is looked up again on each
     * bind, because the holder keeps no references to them.
     */
    override fun bindItem(item: Any?) {
        val booking = item as Booking
        // The lambda captures this booking, so a recycled row reports its current item. A null
        // listener makes the tap do nothing.
        itemView.setOnClickListener {
            bookingListener?.onItemClick(booking)
        }
        val bookingStatusTextView: TextView = itemView.findViewById(R.id.booking_status)
        val hasBid: TextView = itemView.findViewById(R.id.hasbid)
        val bookingTime: TextView = itemView.findViewById(R.id.start)
        val bookingId: TextView = itemView.findViewById(R.id.booking_id)
        val bookingFrom: TextView = itemView.findViewById(R.id.client_name)
        val bookingDescription: TextView = itemView.findViewById(R.id.service_type)
        val serviceDateImage: ImageView = itemView.findViewById(R.id.avatar)
        val beauticianName: TextView = itemView.findViewById(R.id.name)
        val beauticianRating: RatingBar = itemView.findViewById(R.id.beautician_rating)
        val beauticianRatingTextView: TextView = itemView.findViewById(R.id.rating_count)
        val bookingBarStatusIndicator: View = itemView.findViewById(R.id.status_marker)
        val beauticianLayout: LinearLayout = itemView.findViewById(R.id.artisan_layout)
        val bookingCost: CurrencyTextView = itemView.findViewById(R.id.total_service_fee)
        val bookingStatusLayout: LinearLayout = itemView.findViewById(R.id.booking_layout)
        val headerDivider: View = itemView.findViewById(R.id.header_divider)
        val beauticianBadge: ImageView = itemView.findViewById(R.id.badge_icon)
        val paymentStatusView: TextView = itemView.findViewById(R.id.payment_status)

        val context = itemView.context

        // The status label text comes from bookingStatusText, using the booking and the view's
        // context.
        bookingStatusTextView.text = MediaSessionCompat.bookingStatusText(booking, context)

        // The startDate is formatted with a pattern read from a string resource, so the date
        // layout can vary per locale.
        bookingTime.text = MediaSessionCompat.formatLocalDate(
                booking.startDate,
                itemView.context,
                itemView.context.getString(R.string.E_dd_MMM_yyyy_HH_mm)
        )

        bookingId.text = booking.invoice

        bookingFrom.text = booking.name

        // Custom requests show their customized service names, and all other bookings show the
        // regular service names.
        bookingDescription.text = if (booking.isCustom) {
            booking.customizeRequestServiceNames
        } else {
            booking.bookingServiceNames
        }

        beauticianName.text = booking.artisan?.name

        // A missing artisan or rating falls back to 0.0. For example, 4.5 sets the RatingBar to
        // 4.5 and the text to "4.5", while the fallback shows "0.0".
        val rating = booking.artisan?.reviewRating ?: 0.0

        val ratingStars = rating.toFloat()
        beauticianRating.rating = ratingStars
        beauticianRatingTextView.text = ratingStars.toString()

        // A null totalPrice is shown as "0". The false flag and the empty string are passed to
        // CurrencyTextView unchanged.
        bookingCost.setAmount(
                booking.totalPrice ?: "0",
                false,
                ""
        )

        val paymentStatus = booking.paymentStatusLabel

        paymentStatusView.text = paymentStatus

        val serviceImageUri = booking.artisan?.avatarUrl

        // Rows are recycled, so the else branch clears any earlier Glide load on the avatar.
        // Without it, a previous booking's image could stay visible on a row with no artisan
        // avatar.
        if (serviceImageUri != null) {
            Glide.with(itemView.context)
                    .load(serviceImageUri.mediumUri)
                    .apply(
                            RequestOptions()
                                    .circleCrop()
                                    .placeholder(R.drawable.avatar_default)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(serviceDateImage)
        } else {
            Glide.with(itemView.context).clear(serviceDateImage)
        }

        val level = booking.artisan?.level

        // Silver, gold and platinum map to badge drawables, and any other level loads a
        // transparent color resource. A null level hides the badge view entirely.
        if (level != null) {
            beauticianBadge.visibility = View.VISIBLE
            val levelRes = when (level) {
                Beautician.Level.SILVER -> R.drawable.ic_badge_silver
                Beautician.Level.GOLD -> R.drawable.ic_badge_gold
                Beautician.Level.PLATINUM -> R.drawable.ic_badge_platinum
                else -> android.R.color.transparent
            }

            Glide.with(itemView.context)
                    .load(levelRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(beauticianBadge)
        } else {
            // The badge is set to GONE here, and the if branch sets it back to VISIBLE, so reused
            // rows do not keep a stale state.
            beauticianBadge.visibility = View.GONE
        }

        // The defaults match the OPEN styling, and every when branch reassigns all three values.
        var statusColorRes = R.color.colorAccent
        var statusMarkerRes = R.drawable.background_confirmed_marker
        var statusBackgroundRes = R.drawable.background_rounded_outlined_color_accent_transparent

        // OPEN and BOOKING use the accent style. CONFIRMED, ACCEPTED, PROCESS, COMPLETED and
        // SETTLED_FOR_ARTISAN use the green process style. BID uses yellow. Cancellations,
        // COMPLAINT, SETTLED_FOR_CUSTOMER and any other status use grey. For example, CONFIRMED
        // gives the process_marker color, the process marker and a green outline.
        when (booking.status) {
            BookingStatus.OPEN -> {
                statusColorRes = R.color.colorAccent
                statusMarkerRes = R.drawable.background_confirmed_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_color_accent_transparent
            }
            BookingStatus.BOOKING -> {
                statusColorRes = R.color.colorAccent
                statusMarkerRes = R.drawable.background_confirmed_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_color_accent_transparent
            }
            BookingStatus.CONFIRMED -> {
                statusColorRes = R.color.process_marker
                statusMarkerRes = R.drawable.background_process_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_green_transparent
            }
            BookingStatus.BID -> {
                statusColorRes = R.color.yellowRating
                statusMarkerRes = R.drawable.background_bid_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_yellow_transparent
            }
            BookingStatus.ACCEPTED -> {
                statusColorRes = R.color.process_marker
                statusMarkerRes = R.drawable.background_process_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_green_transparent
            }
            BookingStatus.PROCESS -> {
                statusColorRes = R.color.process_marker
                statusMarkerRes = R.drawable.background_process_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_green_transparent
            }
            BookingStatus.COMPLETED -> {
                statusColorRes = R.color.process_marker
                statusMarkerRes = R.drawable.background_process_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_green_transparent
            }
            BookingStatus.CANCELED_BY_ARTISAN -> {
                statusColorRes = R.color.grey300
                statusMarkerRes = R.drawable.background_canceled_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_grey300_transparent
            }
            BookingStatus.CANCELED_BY_CUSTOMER -> {
                statusColorRes = R.color.grey300
                statusMarkerRes = R.drawable.background_canceled_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_grey300_transparent
            }
            BookingStatus.COMPLAINT -> {
                statusColorRes = R.color.grey300
                statusMarkerRes = R.drawable.background_canceled_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_grey300_transparent
            }
            BookingStatus.SETTLED_FOR_ARTISAN -> {
                statusColorRes = R.color.process_marker
                statusMarkerRes = R.drawable.background_process_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_green_transparent
            }
            BookingStatus.SETTLED_FOR_CUSTOMER -> {
                statusColorRes = R.color.grey300
                statusMarkerRes = R.drawable.background_canceled_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_grey300_transparent
            }

            else -> {
                statusColorRes = R.color.grey300
                statusMarkerRes = R.drawable.background_canceled_marker
                statusBackgroundRes = R.drawable.background_rounded_outlined_grey300_transparent
            }
        }

        // The color resource is resolved to a color int here, while the marker and the background
        // are applied as drawables.
        headerDivider.setBackgroundColor(ContextCompat.getColor(itemView.context, statusColorRes))

        bookingBarStatusIndicator.setBackgroundResource(statusMarkerRes)

        // INVISIBLE keeps the artisan block's layout space, so rows with and without an artisan
        // keep the same layout.
        beauticianLayout.visibility = if (booking.artisan == null) View.INVISIBLE else View.VISIBLE

        bookingStatusLayout.background = ContextCompat.getDrawable(itemView.context, statusBackgroundRes)
    }

    /**
     * A null extra is allowed and clears the listener, and row clicks then do nothing. Any other
     * type fails the cast.
     */
    override fun bindExtra(extra: Any?) {
        bookingListener = extra as BookingListListener<Booking>?
    }
}
