package com.symemex.beautybell.feature.booking.view

import androidx.appcompat.app.AlertDialog
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.data.model.Status
import io.reactivex.functions.Consumer

/**
 * A booking the server does not give: a dialog whose OK closes the detail screen.
 */
class CommonBookingDetailActivityLoadFailedAlert(val activity: CommonBookingDetailActivity) : Consumer<Status.Detail> {
    override fun accept(status: Status.Detail) {
        activity.mBeautyBellDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.load_failed)
            .setMessage(status.message)
            .setPositiveButton(R.string.ok, CommonBookingDetailActivityLoadFailedOk(this))
            .setCancelable(false)
            .show()
    }
}
