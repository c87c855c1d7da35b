/*
 * Starts payment of a custom request for a booking and artisan through the remote API, maps the
 * PaymentSummaryDetailResponse to T, and turns stream errors into Result.Exception.
 */
package com.symemex.beautybell.module.booking.data.model

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.booking.data.contract.BookingContract

import io.reactivex.Single

class GetCustomRequestPaymentCloudService<T>(val mPath: String, val mService: BookingContract, mMapper: Mapper<out T, PaymentSummaryDetailResponse>): CloudService<GetPaymentRequest, T>() where T: ResponseType {

    private val mapper = mMapper as Mapper<T, PaymentSummaryDetailResponse>

    override fun execute(input: GetPaymentRequest): Single<Result<T>> {
        return (input as GetPaymentRequest? ?: throw IllegalArgumentException("Request must not empty!"))
                .also {
                    (it.artisanId ?: throw IllegalArgumentException("Request must not empty!"))
                }.let {
                    mService.initCustomRequestPayment(mPath, it.bookingId, it.artisanId!!).map { mapper.map(it) }
                }.map { toResult(it) }.onErrorReturn { Result.Exception(it) }
    }

}
