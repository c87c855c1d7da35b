/*
 * Fetches addresses through AddressContract.getAddresses using path, appType and the request id.
 * It then maps the AddressListResponse with the injected mapper and wraps the result with
 * toResult. onErrorReturn comes after both map steps, so a call error or an exception thrown by
 * the mapper arrives as Result.Exception rather than as a Single error.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.address.data.contract.AddressContract
import com.symemex.beautybell.module.address.data.model.AddressListResponse

import io.reactivex.Single

class AddressListCloudService<T : ResponseType>(
    private val path: String,
    private val appType: String,
    private val service: AddressContract,
    val mapper: Mapper<T, AddressListResponse>
) : CloudService<ListRequest, T>() {

    override fun execute(request: ListRequest): Single<Result<T>> {
        val input = request

        return service.getAddresses(path, appType, input.id)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }
}
