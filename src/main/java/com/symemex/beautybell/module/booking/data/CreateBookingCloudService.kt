/*
 * Sends a new booking to the backend under the configured path, maps the returned booking detail
 * to T and wraps it in a Result; any error raised inside the Single becomes Result.Exception.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.BookingDetailResponse
import com.symemex.beautybell.module.booking.data.model.BookingRequest

import io.reactivex.Single

class CreateBookingCloudService<T : ResponseType>(
    private val path: String,
    private val service: BookingContract,
    @Suppress("UNCHECKED_CAST")
    mapper: Mapper<out T, in BookingDetailResponse>
) : CloudService<BookingRequest, T>() {

    private val mapper = mapper as Mapper<T, BookingDetailResponse>

    override fun execute(request: BookingRequest): Single<Result<T>> {
        // A null request fails require here, synchronously, so the IllegalArgumentException
        // escapes execute itself instead of becoming a Result.Exception.
        val bookingRequest = request as BookingRequest?
        require(bookingRequest != null) {
            "Request must not empty!"
        }

        return service.createBooking(path, bookingRequest)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }

}
