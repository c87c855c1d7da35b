/*
 * Registration cloud service for RegistrationRequest whose execute throws a NullPointerException
 * as soon as it is called, so no Single is ever returned.
 */
package com.symemex.beautybell.registration.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.registration.data.model.RegistrationRequest
import io.reactivex.Single

class BeauticianRegistrationCloudService<T : ResponseType> : CloudService<RegistrationRequest, T>() {

    override fun execute(request: RegistrationRequest): Single<Result<T>> {
        throw NullPointerException()
    }
}
