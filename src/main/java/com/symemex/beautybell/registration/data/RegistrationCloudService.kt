/*
 * Performs registration through RegistrationContract, using the path and app type fixed at
 * construction. The raw response is mapped to T and then wrapped by the inherited toResult.
 */
package com.symemex.beautybell.registration.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.registration.data.contract.RegistrationContract
import com.symemex.beautybell.registration.data.model.RegistrationRequest
import com.symemex.beautybell.registration.data.model.RegistrationResponse
import io.reactivex.Single

class RegistrationCloudService<T : ResponseType>(
    private val path: String,
    private val appType: String,
    private val service: RegistrationContract,
    private val mapper: Mapper<T, RegistrationResponse>
) : CloudService<RegistrationRequest, T>() {

    /**
     * Failures from the call, the mapper or toResult become Result.Exception, so the returned
     * Single never errors.
     */
    override fun execute(request: RegistrationRequest): Single<Result<T>> {
        // The order matters: onErrorReturn comes last so that it also catches exceptions thrown by
        // the mapper and toResult.
        val single =
            service
            .register(path, appType, request)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }

        return single
    }
}
