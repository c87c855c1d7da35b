/*
 * Fetches a page of location areas and wraps the reply in a Result: execute sends path, page,
 * limit and keyword, passes the reply through the injected mapper, then through the inherited
 * toResult.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.address.data.contract.AddressContract
import com.symemex.beautybell.module.address.data.model.LocationListResponse

import io.reactivex.Single

class LocationListCloudService<T : ResponseType>(
	private val mPath: String,
	private val mService: AddressContract,
	mMapper: Mapper<T, LocationListResponse>
) : CloudService<ListRequest, T>() {

	private val mapper: Mapper<T, LocationListResponse> = mMapper

	override fun execute(request: ListRequest): Single<Result<T>> {
		val listRequest = request


		// A null keyword is sent as an empty string, and failures from the call or the mapper end
		// as Result.Exception rather than as an error signal.
		return mService.getLocationAreas(mPath, listRequest.page, listRequest.limit, listRequest.keyword ?: "")
			.map { mapper.map(it) }
			.map { toResult(it) }
			.onErrorReturn { Result.Exception(it) }
	}
}
