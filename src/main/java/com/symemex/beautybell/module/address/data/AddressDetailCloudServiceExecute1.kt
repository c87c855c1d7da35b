/*
 * RxJava Function that casts its input to AddressDetailResponse, so any other input throws
 * ClassCastException at this step.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.address.data.model.AddressDetailResponse

import io.reactivex.functions.Function

internal class AddressDetailCloudServiceExecute1<T : ResponseType>(private val service: AddressDetailCloudService<T>) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as AddressDetailResponse
        return null!!
    }
}
