/*
 * On click, shows the payment page in payment mode, built from the detail carried by a stored
 * service response.
 */
package com.symemex.beautybell.feature.booking.view

import android.view.View
import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.data.model.Detail

internal class ResultGetPaymentClickListener(private val activity: CommonBookingDetailActivity,
                                            private val response: ServiceResponse<*, *>) : View.OnClickListener{
    override fun onClick(v: View?) {
        // The cast throws when the response item is null or not a Detail.
        activity.showPaymentPage(response.item as Detail<*>, isPayment = true, isRefund = false)
    }

}
