/*
 * Handler for an action sheet option. When invoked, it submits a payment-details request for this
 * booking and beautician to the custom-request payment view model, then closes the sheet.
 */
package com.symemex.beautybell.feature.booking.view

import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.module.booking.data.model.GetPaymentRequest

internal class AcceptArtisanAction(private val booking: Booking,
                                   private val actionSheet: ActionSheet,
                                   private val activity: CommonBookingDetailActivity,
                                   private val beautician: Beautician) : () -> Unit {
    override fun invoke() {
        activity.customRequestPaymentViewModel.input
            .submitRequest(Optional.Some(GetPaymentRequest(booking.bookingId, beautician.id)))
        // The sheet closes only after the request has been handed to the view model's input.
        actionSheet.dismiss()
    }
}
