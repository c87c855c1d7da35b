/*
 * Sends a change-password request to the server and turns the reply into a Result for callers.
 * execute passes the request, stored path and app type to the contract, maps the raw
 * ChangePasswordResponse to T with the supplied mapper, then wraps it with toResult. Any error
 * along the chain is emitted as Result.Exception instead of an error signal.
 */
package com.symemex.beautybell.module.changepassword.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.changepassword.data.contract.ChangePasswordContract
import com.symemex.beautybell.module.changepassword.data.model.ChangePasswordRequest
import com.symemex.beautybell.module.changepassword.data.model.ChangePasswordResponse

import io.reactivex.Single

internal class ChangePasswordCloudService<T : ResponseType>(
    val mPath: String,
    val mAppType: String,
    val mService: ChangePasswordContract,
    mMapper: Mapper<out T, ChangePasswordResponse>
) : CloudService<ChangePasswordRequest, T>() {

    override fun execute(t: ChangePasswordRequest): Single<Result<T>> = t
        .let {
            mService.changePassword(mPath, mAppType, it)
                .map { mapper.map(it) }
                .map { toResult(it) }
                .onErrorReturn { Result.Exception(it) }
        }

    /**
     * The cast lets map return T from the out-projected mapper; generic erasure means it is never
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val mapper: Mapper<T, ChangePasswordResponse> = mMapper as Mapper<T, ChangePasswordResponse>
}
