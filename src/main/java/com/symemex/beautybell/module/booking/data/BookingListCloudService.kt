/*
 * Fetches one page of bookings for the configured path and turns the response into a Result
 * through the injected mapper. The page, limit, keyword and status ids from the list request are
 * passed on unchanged. Mapping and toResult run inside the Single chain, so an exception thrown by
 * the mapper is emitted as Result.Exception rather than as an error signal.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.BookingListResponse

import io.reactivex.Single

class BookingListCloudService<T: ResponseType>(
	private val path: String,
	private val service: BookingContract,
	private val mapper: Mapper<T, BookingListResponse>
) : CloudService<ListRequest, T>() {
	
	override fun execute(request: ListRequest): Single<Result<T>> {
		// The cast to a nullable type lets a null request reach the elvis throw, which happens
		// synchronously when execute is called, outside the Single.
		return (request as ListRequest?)?.let { listRequest ->
			service.getBookingList(
				path = path,
				page = listRequest.page,
				limit = listRequest.limit,
				keyword = listRequest.keyword,
				statusIds = listRequest.statusIds
			).map {
				mapper.map(it)
			}.map {
				toResult(it)
			}.onErrorReturn {
				Result.Exception(it)
			}
		} ?: throw Throwable("Invalid request")
	}
}
