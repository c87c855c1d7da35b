/*
 * Handles a dialog button press after a successful update. If the result carries a booking, it
 * records the finish event, clears the form, returns the booking to the activity as an OK result
 * under "bundle.booking" and finishes the activity. With no content, the press does nothing.
 */
package com.symemex.beautybell.feature.listing.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Detail

internal class UpdateSuccessClickListener(
    private val fragment: CustomizedRequestEventFragment,
    private val customizeRequest: Detail<Booking>?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val customizeRequest1 = customizeRequest?.content

        customizeRequest1?.let {
            // service_type reports customizeRequestIdSum converted to Int, or 0 when it is absent.
            fragment.getTracker().track(
                "edit_custom_request_step_finish", mapOf(
                    "booking_id" to it.bookingId,
                    "service_type" to (it.customizeRequestIdSum?.toInt() ?: 0)
                )
            )

            fragment.clearForm()
            fragment.activity?.setResult(
                Activity.RESULT_OK,
                Intent().also { intent -> intent.putExtra("bundle.booking", it) })
            fragment.activity?.finish()
        }
    }
}
