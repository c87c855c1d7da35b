/*
 * Sends a booking status change to the server and returns the mapped result. execute picks a
 * BookingContract endpoint from the request's status id, converts the BookingDetailResponse with
 * the injected mapper and wraps it through toResult. Any error becomes Result.Exception instead of
 * an onError signal.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.BookingStatus
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.BookingDetailResponse
import com.symemex.beautybell.module.booking.data.model.BookingStatusRequest
import io.reactivex.Single

class SetBookingStatusCloudService<T : ResponseType>(
    private val path: String,
    private val service: BookingContract,
    private val mapper: Mapper<T, BookingDetailResponse>
) : CloudService<BookingStatusRequest, T>() {

    override fun execute(request: BookingStatusRequest): Single<Result<T>> {
        val request = request as BookingStatusRequest? ?: throw IllegalArgumentException("Request must not empty!")
        // Each listed BookingStatus id has its own endpoint, and any other id falls through to the
        // generic setBookingStatus call. Kotlin takes the first matching branch, so if two
        // statuses shared an id, only the earlier branch could be reached.
        val source = when(request.status) {
            BookingStatus.CONFIRMED.statusId -> service.confirmBooking(path, request)
            BookingStatus.PROCESS.statusId -> service.processBooking(path, request)
            BookingStatus.COMPLETED.statusId -> service.completeBooking(path, request)
            BookingStatus.CANCELED_BY_ARTISAN.statusId -> service.cancelBookingByArtisan(path, request)
            BookingStatus.CANCELED_BY_CUSTOMER.statusId -> service.cancelBookingByCustomer(path, request)
            BookingStatus.BID.statusId -> service.createCustomRequestBid(path, request)
            BookingStatus.ACCEPTED.statusId -> service.acceptCustomRequestBid(path, request)
            else -> service.setBookingStatus(path, request)
        }

        return source.map { mapper.map(it) }.map { toResult(it) }.onErrorReturn { Result.Exception(it) }
    }
}
