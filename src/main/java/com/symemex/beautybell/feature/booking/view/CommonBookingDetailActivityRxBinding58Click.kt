package com.symemex.beautybell.feature.booking.view

import android.content.DialogInterface

class CommonBookingDetailActivityRxBinding58Click(
    val rxBinding: CommonBookingDetailActivityRxBinding58
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // With no dialog set, dismissal is skipped, but back navigation still runs.
        rxBinding.activity.mBeautyBellDialog?.dismiss()
        rxBinding.activity.onBackPressed()
    }
}
