/*
 * Fetches the payment summary of one booking. execute sends the path and booking id to
 * BookingContract.getBookingPayment, converts the response with the injected mapper and wraps it
 * through toResult. Any error in that chain becomes Result.Exception, so subscribers get a Result
 * value instead of an onError signal.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.PaymentSummaryDetailResponse
import io.reactivex.Single

class GetPaymentCloudService<T : ResponseType>(
    private val path: String,
    private val service: BookingContract,
    private val mapper: Mapper<T, PaymentSummaryDetailResponse>
) : CloudService<Int, T>() {

    override fun execute(request: Int): Single<Result<T>> {
        val bookingId = request as Int? ?: throw IllegalArgumentException("Request must not empty!")

        return service.getBookingPayment(path, bookingId)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }
}
