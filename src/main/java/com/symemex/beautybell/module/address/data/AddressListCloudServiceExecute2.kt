/*
 * RxJava Function that wraps a mapped response of type T in a Result through the service's
 * toResult.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.model.ResponseType

import io.reactivex.functions.Function

internal class AddressListCloudServiceExecute2<T : ResponseType>(private val service: AddressListCloudService<T>) : Function<T, Any> {
    override fun apply(t: T): Any = service.toResult(t)
}
