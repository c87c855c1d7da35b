/*
 * Accepts a parameter of any type and requires it to be a DeleteBeauticianServiceRequest before
 * going further.
 */
package com.symemex.beautybell.module.beauticianservice.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.beauticianservice.data.model.DeleteBeauticianServiceRequest
import io.reactivex.Single

class DeleteBeauticianServiceCloudService<T : ResponseType> : CloudService<Any?, T>() {
    /**
     * A null parameter throws "Invalid request". A parameter of another type fails the cast with
     * ClassCastException.
     */
    override fun execute(param: Any?): Single<Result<T>> {
        param as DeleteBeauticianServiceRequest?
            ?: throw Throwable("Invalid request")
        throw NullPointerException()
    }
}
