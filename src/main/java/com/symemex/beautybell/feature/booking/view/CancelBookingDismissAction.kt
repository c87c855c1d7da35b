/*
 * Cancel sheet option that closes the sheet without changing the booking.
 */
package com.symemex.beautybell.feature.booking.view

import com.symemex.beautybell.commonui.view.custom.ActionSheet

internal class CancelBookingDismissAction(private val actionSheet: ActionSheet) : () -> Unit {
    override fun invoke() {
        actionSheet.dismiss()
    }
}
