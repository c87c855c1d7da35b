package com.symemex.beautybell.registration.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.registration.data.model.RegistrationRequest
import io.reactivex.Single

class BeauticianRegistrationCloudService<T : ResponseType> : CloudService() {

    override fun execute(input: Any?): Single<*> {
        // A null input fails with a plain Throwable; any other type fails the cast.
        val request = input as RegistrationRequest? ?: throw Throwable("RegistrationRequest must not empty!")

        throw NullPointerException()
    }
}
