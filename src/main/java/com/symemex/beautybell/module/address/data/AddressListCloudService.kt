package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.address.data.contract.AddressContract
import com.symemex.beautybell.module.address.data.model.AddressListResponse

import io.reactivex.Single

class AddressListCloudService<in T : ResponseType>(
    private val path: String,
    private val appType: String,
    private val service: AddressContract,
    val mapper: Mapper<@UnsafeVariance T, AddressListResponse>
) : CloudService() {

    override fun execute(request: Any?): Single<*> {
        // A null request throws Throwable. A non-ListRequest request throws ClassCastException.
        val input = request as ListRequest? ?: throw Throwable("Invalid request")

        // The order matters: mapper first, then toResult. Any error, including one thrown by the
        // mapper, is emitted as a Result.Exception value instead of an error signal.
        return service.getAddresses(path, appType, input.id)
            .map(AddressListCloudServiceExecute1(this@AddressListCloudService))
            .map(AddressListCloudServiceExecute2(this))
            .onErrorReturn(AddressListCloudServiceExecute3)
    }
}
