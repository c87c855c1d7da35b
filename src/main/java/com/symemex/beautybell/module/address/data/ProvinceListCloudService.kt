/*
 * Fetches a page of provinces and wraps the reply in a Result: execute sends path, page and limit,
 * passes the reply through the injected mapper, then through the inherited toResult.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.address.data.contract.AddressContract
import com.symemex.beautybell.module.address.data.model.ProvinceListResponse

import io.reactivex.Single

class ProvinceListCloudService<T : ResponseType>(
	private val mPath: String,
	private val mService: AddressContract,
	mMapper: Mapper<T, ProvinceListResponse>
) : CloudService<ListRequest, T>() {

	private val mapper: Mapper<T, ProvinceListResponse> = mMapper

	override fun execute(request: ListRequest): Single<Result<T>> {
		val listRequest = request

		// No keyword is sent here, unlike the area list, and failures from the call or the mapper
		// end as Result.Exception.
		return mService.getLocationProvinces(mPath, listRequest.page, listRequest.limit)
			.map { mapper.map(it) }
			.map { toResult(it) }
			.onErrorReturn { Result.Exception(it) }
	}
}
