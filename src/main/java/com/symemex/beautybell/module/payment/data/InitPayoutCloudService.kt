/*
 * Starts a payout by sending an InitPayoutRequest with the token through
 * PaymentContract.initPayout, then maps the reply into T and wraps it with toResult. Errors raised
 * in the stream, such as a mapper rejecting a non-200 status, become Result.Exception.
 */
package com.symemex.beautybell.module.payment.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.payment.data.contract.PaymentContract
import com.symemex.beautybell.module.payment.data.model.InitPayoutRequest
import com.symemex.beautybell.module.payment.data.model.InitPayoutResponse
import io.reactivex.Single

class InitPayoutCloudService<T : ResponseType> : CloudService<InitPayoutRequest, T>() {
    internal lateinit var token: String
    internal lateinit var service: PaymentContract
    internal lateinit var mapper: Mapper<T, InitPayoutResponse>

    override fun execute(request: InitPayoutRequest): Single<Result<T>> {
        val payoutRequest = request

        // The request object is passed to the contract as is, with no checks made here.
        return service.initPayout(token, payoutRequest)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }
}
