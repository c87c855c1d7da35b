/*
 * Builds a Payout from a PayoutResponse's passcode and url, behind untyped Any input and output.
 */
package com.symemex.beautybell.module.payment.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.module.payment.data.model.Payout
import com.symemex.beautybell.module.payment.data.model.PayoutResponse

class PayoutMapper : Mapper<Any, Any> {

    override fun map(request: Any): Any {
        // A request that is not a PayoutResponse throws ClassCastException here.
        return (request as PayoutResponse).run {
            Payout(providerPayoutPasscode, providerPayoutUrl)
        }
    }
}
