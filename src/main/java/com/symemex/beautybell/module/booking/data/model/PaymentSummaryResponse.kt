/*
 * Describes the JSON body of a payment summary as lists of invoices and refunds, which Jackson
 * binds to these nested data classes. Every property is nullable, and unknown keys are skipped at
 * every level.
 */
package com.symemex.beautybell.module.booking.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentSummaryResponse(
    val invoices: List<InvoiceResponse>?,
    val refunds: List<RefundResponse>?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class InvoiceResponse(
        val invoiceNumber: String?,
        val paymentMethod: String?,
        val paymentChannel: String?,
        val paymentPaidAmount: Double?,
        val providerInvoiceUrl: String?,
        val providerInvoiceCreateRequest: ProviderInvoiceCreateRequestResponse?
    ) {
        /**
         * Only these two properties take snake_case JSON keys; all the other properties bind under
         * their own names.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class ProviderInvoiceCreateRequestResponse(
            // Mapping snake_case keys to camelCase variables
            @JsonProperty("failure_redirect_url") val failureRedirect: String?,
            @JsonProperty("success_redirect_url") val successRedirect: String?
        )
    }

    /**
     * Amounts here and in invoices are Double, so fractional values are held as binary floating
     * point.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class RefundResponse(
        val payoutAmount: Double?,
        val providerPayoutPasscode: String?,
        val providerPayoutUrl: String?
    )
}
