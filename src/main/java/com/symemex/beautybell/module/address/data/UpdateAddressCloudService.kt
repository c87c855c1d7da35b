/*
 * Saves an address through the address contract, sending path and app type with the request.
 * execute chooses update or create from the request id, then maps the reply and wraps it through
 * the inherited toResult.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.AddressRequest
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.address.data.contract.AddressContract
import com.symemex.beautybell.module.address.data.model.AddressDetailResponse

import io.reactivex.Single

class UpdateAddressCloudService<T : ResponseType>(
	private val mPath: String,
	private val mAppType: String,
	private val mService: AddressContract,
	mMapper: Mapper<T, AddressDetailResponse>
) : CloudService<AddressRequest, T>() {

	private val mapper: Mapper<T, AddressDetailResponse> = mMapper

	override fun execute(request: AddressRequest): Single<Result<T>> {

		val addressRequest = request

		val id = addressRequest.id
		// A non-zero id updates an existing address, otherwise a new one is created
		val callback = if (id != null && id != 0) {
			mService.updateAddress(mPath, mAppType, id, addressRequest)
		} else {
			mService.createAddress(mPath, mAppType, addressRequest)
		}

		// Both branches feed one chain, so a failure from either call or from the mapper becomes
		// Result.Exception.
		return callback
			.map { mapper.map(it) }
			.map { toResult(it) }
			.onErrorReturn { Result.Exception(it) }
	}
}
