/*
 * On click, shows the payment page in refund mode, built from the detail inside a stored service
 * response.
 */
package com.symemex.beautybell.feature.booking.view

import android.view.View
import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.data.model.Detail

internal class ResultGetRefundClickListener(private val activity: CommonBookingDetailActivity,
                                           private val response: ServiceResponse<*, *>): View.OnClickListener{
    override fun onClick(v: View?) {
        // The cast throws when the response item is null or not a Detail.
        activity.showPaymentPage(response.item as Detail<*>,
            isPayment = false,
            isRefund = true)
    }
}
