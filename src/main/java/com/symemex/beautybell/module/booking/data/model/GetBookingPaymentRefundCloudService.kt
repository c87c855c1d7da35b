/*
 * Starts a booking payment refund through the remote API and wraps the outcome in a Result:
 * execute sends the path and booking id, maps the PaymentSummaryDetailResponse to T, and turns any
 * stream error into Result.Exception instead of failing the Single.
 */
package com.symemex.beautybell.module.booking.data.model

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.booking.data.contract.BookingContract

import io.reactivex.Single

class GetBookingPaymentRefundCloudService<T>(val mPath: String, val mService: BookingContract, mMapper: Mapper<out T, PaymentSummaryDetailResponse>): CloudService<GetPaymentRequest, T>() where T: ResponseType {

    /**
     * The cast lifts the out-projection so that map can take the response and return T.
     */
    private val mapper = mMapper as Mapper<T, PaymentSummaryDetailResponse>

    override fun execute(input: GetPaymentRequest): Single<Result<T>> {
        return (input as GetPaymentRequest? ?: throw IllegalArgumentException("Request must not empty!"))
                .let {
                    mService.initBookingPaymentRefund(mPath, it.bookingId).map { mapper.map(it) }
                }.map { toResult(it) }.onErrorReturn { Result.Exception(it) }
    }

}
