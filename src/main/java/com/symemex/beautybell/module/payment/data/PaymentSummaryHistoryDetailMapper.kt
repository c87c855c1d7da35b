/*
 * Turns a single payment summary history response into a Detail, rejecting any status other than
 * 200 and handing the entry itself to PaymentSummaryHistoryMapper with the configured locale.
 */
package com.symemex.beautybell.module.payment.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.payment.data.model.PaymentSummaryHistory
import com.symemex.beautybell.module.payment.data.model.PaymentSummaryHistoryDetailResponse
import java.util.Locale

class PaymentSummaryHistoryDetailMapper: Mapper<Detail<PaymentSummaryHistory>, PaymentSummaryHistoryDetailResponse> {
    /**
     * Must be assigned before map is called; it is read only when the status check passes.
     */
    internal lateinit var locale: Locale

    override fun map(response: PaymentSummaryHistoryDetailResponse): Detail<PaymentSummaryHistory> {
        val resStatus = response.status
        val detail = Status.Detail(resStatus?.code ?: 0, resStatus?.message)
        if (resStatus?.code != 200) throw Throwable("Payment Summary History detail not found")

        // A missing data or history block throws the same message as a bad status.
        val paymentSummary = response.data?.paymentSummaryHistory?.run {
            PaymentSummaryHistoryMapper(locale).map(this)
        } ?: throw Throwable("Payment Summary History detail not found")

        return Detail(detail, paymentSummary, null)
    }
}
