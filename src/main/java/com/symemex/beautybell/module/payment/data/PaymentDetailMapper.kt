/*
 * Converts a balance response into a Detail of Payment, throwing on any status other than 200 and
 * building the balance and on-hold parts each with its own PaymentMapper.
 */
package com.symemex.beautybell.module.payment.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.payment.data.model.Payment
import com.symemex.beautybell.module.payment.data.model.PaymentBalanceDetailResponse

class PaymentDetailMapper : Mapper<Detail<Payment>, PaymentBalanceDetailResponse> {
    override fun map(response: PaymentBalanceDetailResponse): Detail<Payment> {
        val resStatus = response.status
        val detail = Status.Detail(resStatus?.code ?: 0, resStatus?.message)
        if (resStatus?.code != 200) throw Throwable("Favorite detail not found")

        // Unlike the payout mapper, a missing balance or onHold block is not an error: that part
        // of Payment is simply null.
        val payment = Payment(
            response.data?.balance?.run { PaymentMapper().map(this) },
            response.data?.onHold?.run { PaymentMapper().map(this) })

        return Detail(detail, payment, null)
    }
}
