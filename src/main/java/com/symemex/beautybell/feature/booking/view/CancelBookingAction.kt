/*
 * Handles the confirm option of a cancel sheet by sending a status-change request to one of two
 * activity view models, then closing the sheet. A bid booking that already carries a bid goes to
 * the bid-cancel model with a fixed artisan-cancel status. Every other booking goes to the general
 * status model with the caller's status id, paired with the availability check.
 */
package com.symemex.beautybell.feature.booking.view

import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.BookingStatus
import com.symemex.beautybell.module.booking.data.model.BookingStatusRequest
import com.symemex.beautybell.module.booking.data.model.CheckAvailabilityRequest

internal class CancelBookingAction(private val activity: CommonBookingDetailActivity,
                                  private val booking: Booking,
                                  private val statusId: Int,
                                  private val availabilityRequest: CheckAvailabilityRequest,
                                  private val actionSheet: ActionSheet) : () -> Unit {
    override fun invoke() {
        // Both conditions must hold, so a bid booking without a bid takes the else branch.
        if (booking.isBid() && booking.hasBid) {
            activity.cancelCustomRequestBidViewModel.input
                .submitRequest(Optional.Some(BookingStatusRequest(activity.beauticianId,
                    booking.bookingId,
                    booking.bookingId,
                    BookingStatus.CANCELED_BY_ARTISAN.statusId)))
        } else {
            activity.setBookingStatusViewModel.input
                .submitRequest(Optional.Some(BookingStatusRequest(activity.beauticianId,
                    booking.bookingId,
                    booking.bookingId,
                    statusId) to availabilityRequest))
        }
        actionSheet.dismiss()
    }
}
