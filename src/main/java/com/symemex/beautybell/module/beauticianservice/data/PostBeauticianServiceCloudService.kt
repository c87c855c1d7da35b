/*
 * Accepts a parameter of any type, requires it to be a BeauticianServiceRequest, then branches on
 * whether its id is positive.
 */
package com.symemex.beautybell.module.beauticianservice.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.beauticianservice.data.model.BeauticianServiceRequest
import io.reactivex.Single

class PostBeauticianServiceCloudService<T : ResponseType> : CloudService<Any?, T>() {
    /**
     * A null parameter throws "Invalid request" and one of another type throws ClassCastException.
     * A null id throws at the !! before the comparison.
     */
    override fun execute(param: Any?): Single<Result<T>> {
        val request = param as BeauticianServiceRequest?
            ?: throw Throwable("Invalid request")
        if (request.id!! > 0) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
