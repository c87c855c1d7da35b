/*
 * Fills one booking row with the client name, the formatted start date, the requested service
 * names, the total price and a status badge. The badge's text, background and text colour are
 * picked from the booking's status. The two cancellation states share grey styling, and any status
 * not listed falls back to an outlined accent look.
 */
package com.symemex.beautybell.feature.listing.view

import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.BookingStatus
import com.google.auto.factory.AutoFactory

@AutoFactory(implementing = [ViewHolderFactory::class])
class CustomRequestViewHolder(
    parent: ViewGroup
) : ViewHolder<Any, Any?>(LayoutInflater.from(parent.context).inflate(R.layout.view_custom_request_item, parent, false)
) {

    override fun bindItem(item: Any) {
        // Items of any other type throw ClassCastException.
        val booking = item as Booking
        val clientNameTextView: TextView = itemView.findViewById(R.id.client_name)
        val eventDateTextView: TextView = itemView.findViewById(R.id.event_date)
        val serviceTypeTextView: TextView = itemView.findViewById(R.id.service_type)
        val serviceFeeTextView: CurrencyTextView = itemView.findViewById(R.id.service_fee)
        val statusLayout: LinearLayout = itemView.findViewById(R.id.status_layout)
        val statusText: TextView = itemView.findViewById(R.id.custom_request_status)

        clientNameTextView.text = booking.name
        // The date pattern is read from a string resource on each bind.
        eventDateTextView.text = MediaSessionCompat.formatDate(
            booking.startDate,
            itemView.context.getString(R.string.E_dd_MMMM_yyyy_HH_mm)
        )
        serviceTypeTextView.text = booking.customizeRequestServiceNames

        // A null total price is shown as the amount "0".
        serviceFeeTextView.setAmount(booking.totalPrice ?: "0", false, "")

        statusText.text = MediaSessionCompat.bookingStatusText(booking, itemView.context)
        // For example, BID gets the yellow background and ACCEPTED the accent fill. Any status not
        // listed here gets the transparent outlined background.
        val backgroundDrawable = when (booking.status) {
            BookingStatus.ACCEPTED -> AppCompatResources.getDrawable(itemView.context, R.drawable.background_rounded_5dp_color_accent)
            BookingStatus.CANCELED_BY_CUSTOMER -> AppCompatResources.getDrawable(itemView.context, R.drawable.background_rounded_grey400)
            BookingStatus.CANCELED_BY_ARTISAN -> AppCompatResources.getDrawable(itemView.context, R.drawable.background_rounded_grey400)
            BookingStatus.BID -> AppCompatResources.getDrawable(itemView.context, R.drawable.background_rounded_yellow)
            else -> AppCompatResources.getDrawable(itemView.context, R.drawable.background_rounded_outlined_color_accent_transparent)
        }

        statusLayout.background = backgroundDrawable

        // Paired with the background above: ACCEPTED shows primary-coloured text on the accent
        // fill, BID shows grey900 on yellow and both cancellations show grey700 on grey400. Every
        // other status shows accent text on the outlined background.
        val textColor  = when(booking.status){
            BookingStatus.ACCEPTED -> ContextCompat.getColor(itemView.context, R.color.colorPrimary)
            BookingStatus.CANCELED_BY_ARTISAN -> ContextCompat.getColor(itemView.context, R.color.grey700)
            BookingStatus.CANCELED_BY_CUSTOMER -> ContextCompat.getColor(itemView.context, R.color.grey700)
            BookingStatus.BID -> ContextCompat.getColor(itemView.context, R.color.grey900)
            else -> ContextCompat.getColor(itemView.context, R.color.colorAccent)
        }

        statusText.setTextColor(textColor)

    }

    override fun bindExtra(extra: Any?) {
        // Nothing to do
    }
}
