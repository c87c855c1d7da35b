/*
 * Confirm option of the customer's cancel sheet. It logs a tracking event, asks the status view
 * model to mark the activity's current booking as canceled by the customer with no availability
 * check, and then closes the sheet.
 */
package com.symemex.beautybell.feature.booking.view

import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import com.symemex.beautybell.data.model.BookingStatus
import com.symemex.beautybell.module.booking.data.model.BookingStatusRequest

internal class OptionsItemCancelAction(private val outer: CommonBookingDetailActivity.OnOptionsItemSelectedSheetOuter,
                                       private val params: HashMap<String, Any?>,
                                       private val actionSheet: ActionSheet) : () -> Unit {
    override fun invoke() {
        // Tracking and the request both read the current booking. If it is null, neither runs, but
        // the sheet still closes.
        if (outer.activity.booking != null) {
            outer.activity.tracker.track("cancel_custom_request_finished", params)
        }

        //cancel_request
        outer.activity.booking?.run {
            outer.activity.setBookingStatusViewModel.input
                .submitRequest(Optional.Some(BookingStatusRequest(artisanId = null,
                    bookingId = bookingId,
                    id = bookingId,
                    status = BookingStatus.CANCELED_BY_CUSTOMER.statusId) to null))
        }

        actionSheet.dismiss()
    }
}
