/*
 * Button handler for the load-failure alert: closes the activity's dialog, then navigates back to
 * leave the screen.
 */
package com.symemex.beautybell.feature.booking.view

import android.content.DialogInterface

class CommonBookingDetailActivityLoadFailedOk(
    val alert: CommonBookingDetailActivityLoadFailedAlert
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Dismissal is skipped when mBeautyBellDialog is null, but back navigation still runs.
        alert.activity.mBeautyBellDialog?.dismiss()
        alert.activity.onBackPressed()
    }
}
