/*
 * Converts the amount and currency of one PaymentBalanceResponse into a Payment.PaymentDetail.
 */
package com.symemex.beautybell.module.payment.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.module.payment.data.model.Payment
import com.symemex.beautybell.module.payment.data.model.PaymentBalanceResponse
import java.math.BigDecimal

class PaymentMapper : Mapper<Payment.PaymentDetail, PaymentBalanceResponse> {
    /**
     * The amount goes through its text form, so if it is a double, 0.1 becomes BigDecimal 0.1
     * instead of the long binary expansion the double constructor would give.
     */
    override fun map(response: PaymentBalanceResponse): Payment.PaymentDetail =
        Payment.PaymentDetail(BigDecimal(response.amount.toString()), response.currency)
}
