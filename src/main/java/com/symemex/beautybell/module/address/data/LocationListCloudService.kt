package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.address.data.contract.AddressContract
import com.symemex.beautybell.module.address.data.model.LocationListResponse

import io.reactivex.Single

class LocationListCloudService<out T : ResponseType>(
	private val mPath: String,
	private val mService: AddressContract,
	mMapper: Mapper<T, LocationListResponse>
) : CloudService() {

	private val mapper: Mapper<T, LocationListResponse> = mMapper

	override fun execute(request: Any?): Single<out ResponseType> {
		// A null request throws here, and a request of another type fails the cast. Both happen
		// when execute is called, before the Single exists, so onErrorReturn does not catch them.
		val listRequest = request as ListRequest? ?:
			throw Throwable("Invalid request")


		// A null query is sent as an empty string.
		return mService.getLocationAreas(mPath, listRequest.page, listRequest.limit, listRequest.query ?: "")
			.map { mapper.map(it) }
			.map { toResult(it) }
			.onErrorReturn { Result.Exception(it) }
	}
}
