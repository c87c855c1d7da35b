/*
 * Sends a reset-password request through the Retrofit contract and wraps the reply in a Result.
 * The raw status reply goes through the mapper into T, then through toResult from the CloudService
 * base class. The path, app type, contract and mapper are fixed when the service is built and are
 * exposed read-only through the getters.
 */
package com.symemex.beautybell.module.forgotpassword.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.module.forgotpassword.data.contract.ForgotPasswordContract
import com.symemex.beautybell.module.forgotpassword.data.model.ForgotPasswordRequest
import io.reactivex.Single

class ForgotPasswordCloudService<T : ResponseType> (
    private val mPath: String,
    private val mAppType: String,
    private val mService: ForgotPasswordContract,
    private val mMapper: Mapper<T, StatusResponse>
): CloudService<ForgotPasswordRequest, T>() {

    val path: String
        get() = mPath

    val appType: String
        get() = mAppType

    val service: ForgotPasswordContract
        get() = mService

    val mapper: Mapper<T, StatusResponse>
        get() = mMapper

    /**
     * onErrorReturn comes last, so a failure in the network call, the mapper or toResult reaches
     * the caller as a successful Single that carries Result.Exception.
     */
    override fun execute(request: ForgotPasswordRequest): Single<Result<T>> =
            service.sendResetPassword(path, appType, request)
                .map { mapper.map(it) }
                .map { toResult(it) }
                .onErrorReturn { Result.Exception(it) }

}
