/*
 * Fetches one payment summary history by numeric id through PaymentContract, maps the response
 * into T and wraps it with toResult. Stream errors, such as a detail mapper rejecting a non-200
 * status, come back as Result.Exception.
 */
package com.symemex.beautybell.module.payment.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.payment.data.contract.PaymentContract
import com.symemex.beautybell.module.payment.data.model.PaymentSummaryHistoryDetailResponse
import io.reactivex.Single

class PaymentSummaryHistoryCloudService<T : ResponseType> : CloudService<Int, T>() {
    internal lateinit var token: String
    internal lateinit var service: PaymentContract
    internal lateinit var mapper: Mapper<T, PaymentSummaryHistoryDetailResponse>

    override fun execute(request: Int): Single<Result<T>> {
        val id = request

        // Only the token is sent with the id. An unset token throws here, before onErrorReturn can
        // catch it.
        return service.getPaymentSummaryHistory(token, id)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }
}
