package com.symemex.beautybell.feature.booking.model

import android.content.Context
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.BookingStatus

/**
 * Returns a context label string according to current artisan's POV.
 * @param context for retrieving the resources.
 * @return Context string label.
 */
fun Booking.getActionLabel(context: Context): String =
    when (status) {
        BookingStatus.OPEN -> context.getString(R.string.bid)
        BookingStatus.BOOKING -> context.getString(R.string.confirm)
        BookingStatus.CONFIRMED -> context.getString(R.string.process)
        // Without a bid the label stays bid, matching OPEN; with one it offers cancellation.
        BookingStatus.BID -> if (hasBid) {
            context.getString(R.string.cancel_request)
        } else {
            context.getString(R.string.bid)
        }

        BookingStatus.ACCEPTED -> context.getString(R.string.confirm)
        BookingStatus.PROCESS -> context.getString(R.string.complete)
        else -> context.getString(R.string.confirm)
    }

/**
 * Gets the status ID for the next status based on current status and bid state.
 * @return The next status ID, or 0 if there is none.
 */
fun Booking.nextStatus(): Int {
    // Each branch mirrors getActionLabel: OPEN shows bid and moves to BID, and a BID booking with
    // hasBid shows cancel_request and moves to CANCELED_BY_ARTISAN.
    return when (status) {
        BookingStatus.OPEN -> BookingStatus.BID.statusId
        BookingStatus.BOOKING -> BookingStatus.CONFIRMED.statusId
        BookingStatus.CONFIRMED -> BookingStatus.PROCESS.statusId
        BookingStatus.BID -> if (hasBid) {
            BookingStatus.CANCELED_BY_ARTISAN.statusId
        } else {
            BookingStatus.BID.statusId
        }

        // BOOKING and ACCEPTED both lead to CONFIRMED.
        BookingStatus.ACCEPTED -> BookingStatus.CONFIRMED.statusId
        BookingStatus.PROCESS -> BookingStatus.COMPLETED.statusId
        else -> 0
    }
}
