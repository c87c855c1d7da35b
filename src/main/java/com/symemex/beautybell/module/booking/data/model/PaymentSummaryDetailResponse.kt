/*
 * Jackson wrapper whose data object carries the paymentSummary; either level may be null, and
 * unknown fields are ignored.
 */
package com.symemex.beautybell.module.booking.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentSummaryDetailResponse(val data: Data?) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(val paymentSummary: PaymentSummaryResponse?)
}
