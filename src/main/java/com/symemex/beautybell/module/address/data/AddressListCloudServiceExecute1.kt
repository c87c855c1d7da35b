/*
 * RxJava Function that casts its input to AddressListResponse and runs it through the service's
 * public mapper.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.address.data.model.AddressListResponse

import io.reactivex.functions.Function

internal class AddressListCloudServiceExecute1<T : ResponseType>(private val service: AddressListCloudService<T>) : Function<Any, Any> {
    override fun apply(t: Any): Any = service.mapper.map(t as AddressListResponse)
}
