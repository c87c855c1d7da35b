/*
 * Loads a payment balance for one numeric id through PaymentContract, converts the response into T
 * with the injected mapper and wraps it with toResult. Any failure inside the stream, including a
 * throw from the mapper, comes back as Result.Exception.
 */
package com.symemex.beautybell.module.payment.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.payment.data.contract.PaymentContract
import com.symemex.beautybell.module.payment.data.model.PaymentBalanceDetailResponse
import io.reactivex.Single

class ArtisanPaymentBalanceCloudService<T : ResponseType> : CloudService<Int, T>() {
    internal lateinit var token: String
    internal lateinit var userId: String
    internal lateinit var service: PaymentContract
    internal lateinit var mapper: Mapper<T, PaymentBalanceDetailResponse>

    override fun execute(request: Int): Single<Result<T>> {
        val id = request

        // token and userId are read here, before the Single exists, so an unset lateinit field
        // throws directly instead of becoming Result.Exception.
        return service.getPaymentBalance(token, userId, id)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }
}
