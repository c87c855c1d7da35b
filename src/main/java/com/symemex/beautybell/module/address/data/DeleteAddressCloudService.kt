/*
 * Deletes an address by id through AddressContract.deleteAddress. It maps the StatusResponse with
 * the injected mapper and wraps the result with toResult. Errors from the call or from the mapper
 * become Result.Exception.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.module.address.data.contract.AddressContract

import io.reactivex.Single

class DeleteAddressCloudService<T: ResponseType>(
    private val path: String,
    private val appType: String,
    private val service: AddressContract,
    val mapper: Mapper<T, StatusResponse>
): CloudService<Int?, T>() {

    override fun execute(request: Int?): Single<Result<T>> {

        // A null id throws here, before any Single exists. onErrorReturn therefore does not catch
        // it, and the caller of execute sees the exception directly.
        val input  = request ?: throw IllegalArgumentException("Request must not empty!".toString())

        return service.deleteAddress(path, appType, input)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }
}
