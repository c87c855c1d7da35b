/*
 * Turns an InitPayoutResponse into a Detail holding the payout passcode and URL, and throws when
 * the status is not 200 or the payout is absent.
 */
package com.symemex.beautybell.module.payment.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.payment.data.model.InitPayoutResponse
import com.symemex.beautybell.module.payment.data.model.Payout

class InitPayoutMapper : Mapper<Detail<Payout>, InitPayoutResponse> {
    override fun map(response: InitPayoutResponse): Detail<Payout> {
        val resStatus = response.status
        val detail = Status.Detail(resStatus?.code ?: 0, resStatus?.message)
        // A missing status gives a null code, which also fails this check.
        if (resStatus?.code != 200) throw Throwable("Init payout detail not found")

        // Absent data and an absent payout both end in the throw below.
        val payout = response.data?.payout?.run {
            Payout(providerPayoutPasscode, providerPayoutUrl)
        } ?: throw Throwable("Init payout not found")

        return Detail(detail, payout, null)
    }
}
