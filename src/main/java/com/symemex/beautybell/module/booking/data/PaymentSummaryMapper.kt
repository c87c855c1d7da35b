/*
 * Converts a payment summary response into a Detail<PaymentSummary?>. When the response has a
 * payment summary, its invoices and refunds are copied field by field into domain objects, with
 * amounts turned into BigDecimal. When the data block or the summary is missing, a Detail that
 * carries only a 400 status is returned.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.PaymentSummary
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.booking.data.model.PaymentSummaryDetailResponse
import java.math.BigDecimal

class PaymentSummaryMapper : Mapper<Detail<PaymentSummary?>, PaymentSummaryDetailResponse> {
    override fun map(response: PaymentSummaryDetailResponse): Detail<PaymentSummary?> {
        // The success status is fixed at 200 and "ok" and is not read from the response.
        val status = Status.Detail(200, "ok")
        val summary = response.data?.paymentSummary

        return when {
            summary != null -> {
                Detail(status, PaymentSummary(
                    invoices = summary.invoices?.map {
                        PaymentSummary.Invoice(
                            invoiceNumber = it.invoiceNumber,
                            paymentMethod = it.paymentMethod,
                            paymentChannel = it.paymentChannel,
                            paymentPaidAmount = it.paymentPaidAmount?.let { BigDecimal(it.toString()) },
                            providerInvoiceUrl = it.providerInvoiceUrl,
                            providerInvoiceCreateRequest = PaymentSummary.Invoice.ProviderInvoiceCreateRequest(
                                failureRedirect = it.providerInvoiceCreateRequest?.failureRedirect,
                                successRedirect = it.providerInvoiceCreateRequest?.successRedirect
                            )
                        )
                    },
                    refund = summary.refunds?.map {
                        PaymentSummary.Refund(
                            payoutAmount = it.payoutAmount?.let { BigDecimal(it.toString()) },
                            providerPayoutPasscode = it.providerPayoutPasscode,
                            providerPayoutUrl = it.providerPayoutUrl
                        )
                    }
                ), null)
            }

            else -> Detail<PaymentSummary?>(Status.Detail(400, "Bad Request"), null, null)
        }
    }
}
