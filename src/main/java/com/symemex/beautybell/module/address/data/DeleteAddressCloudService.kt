package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.module.address.data.contract.AddressContract

import io.reactivex.Single

class DeleteAddressCloudService<in T: ResponseType>(
    private val path: String,
    private val appType: String,
    private val service: AddressContract,
    val mapper: Mapper<@UnsafeVariance T, StatusResponse>
): CloudService() {

    override fun execute(request: Any?): Single<*> {

        // A null request throws IllegalArgumentException. A non-Int request throws
        // ClassCastException.
        val input  = request as Int? ?: throw IllegalArgumentException("Request must not empty!".toString())

        // The Int is sent as the address to delete. Failures come back as Result.Exception values,
        // not as stream errors.
        return service.deleteAddress(path, appType, input)
            .map(DeleteAddressCloudServiceExecute2(this))
            .map(DeleteAddressCloudServiceExecute3(this))
            .onErrorReturn(DeleteAddressCloudServiceExecute4)
    }
}
