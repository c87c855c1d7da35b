/*
 * Submits a booking complaint to the backend at the configured path and returns the outcome as a
 * Result. The reply is cast to BookingComplaintDetailResponse and passed to the injected mapper.
 * An exception from the mapper, such as the one BookingComplaintMapper throws when no complaint
 * comes back, is emitted as Result.Exception by onErrorReturn.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.BookingComplaintDetailResponse
import com.symemex.beautybell.module.booking.data.model.BookingComplaintRequest
import io.reactivex.Single

class BookingComplaintCloudService<T: ResponseType>(
    val mPath: String,
    val mService: BookingContract,
    mMapper: Mapper<T, BookingComplaintDetailResponse>
) : CloudService<BookingComplaintRequest, T>() {

    private val mapper: Mapper<T, BookingComplaintDetailResponse> = mMapper

    override fun execute(request: BookingComplaintRequest): Single<Result<T>> {
        // The null check runs before the Single is built, so a failure here throws to the caller
        // rather than becoming a Result.
        val bookingComplaintRequest = request as BookingComplaintRequest?

        require(bookingComplaintRequest != null) { "Request must not empty!" }

        return mService.createBookingComplaint(mPath, bookingComplaintRequest)
            .map { response ->
                val complaintResponse = response as BookingComplaintDetailResponse

                return@map mapper.map(complaintResponse)
            }
            .map { toResult(it) }
            .onErrorReturn { throwable -> Result.Exception(throwable) }
    }

}
