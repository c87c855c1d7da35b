/*
 * Checks that the request is a non-null Int. A null request raises IllegalArgumentException, and a
 * request of any other type raises a ClassCastException from the cast.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType

import io.reactivex.Single

class AddressDetailCloudService<T: ResponseType>: CloudService<Any?, T>() {

    override fun execute(request: Any?): Single<Result<T>> {

        request as Int? ?: throw IllegalArgumentException("Request must not empty!")

        return null!!
    }
}
