/*
 * Requests one page of payment summary histories through PaymentContract, maps the response into T
 * and wraps it with toResult, turning any error in the stream into Result.Exception.
 */
package com.symemex.beautybell.module.payment.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.payment.data.contract.PaymentContract
import com.symemex.beautybell.module.payment.data.model.PaymentSummaryHistoriesResponse
import io.reactivex.Single

class GetPaymentSummaryHistoriesCloudService<T : ResponseType> : CloudService<ListRequest, T>() {
    internal lateinit var token: String
    internal lateinit var service: PaymentContract
    internal lateinit var mapper: Mapper<T, PaymentSummaryHistoriesResponse>

    override fun execute(request: ListRequest): Single<Result<T>> {
        val listRequest = request

        // Page and limit are forwarded unchanged from the ListRequest. The token field must be
        // assigned first, since reading an unset lateinit throws here, outside onErrorReturn.
        return service.getPaymentSummaryHistories(token, listRequest.page, listRequest.limit)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }

}
