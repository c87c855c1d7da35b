/*
 * RxJava Function that casts its input to StatusResponse and maps it with the service's public
 * mapper.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.StatusResponse

import io.reactivex.functions.Function

internal class DeleteAddressCloudServiceExecute2<T : ResponseType>(private val service: DeleteAddressCloudService<T>) : Function<Any, Any> {
    override fun apply(t: Any): Any = service.mapper.map(t as StatusResponse)
}
