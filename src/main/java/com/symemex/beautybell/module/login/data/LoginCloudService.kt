/*
 * Sends the login request through the Retrofit contract, converts the raw reply with the given
 * mapper into the caller's response type, and wraps it with toResult. Any error in the chain,
 * including one thrown by the mapper, becomes a Result.Exception value, so the Single never
 * signals an error.
 */
package com.symemex.beautybell.module.login.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.UserResponse
import com.symemex.beautybell.module.login.data.contract.LoginContract
import com.symemex.beautybell.module.login.data.model.LoginRequest
import com.symemex.beautybell.module.login.data.model.LoginResponse

import io.reactivex.Single

class LoginCloudService<T : ResponseType>(
        private val path: String,
        private val appType: String,
        private val service: LoginContract,
        mapper: Mapper<out T, LoginResponse<UserResponse>>
) : CloudService<LoginRequest, T>() {

    /**
     * The unchecked cast drops the out-projection so this field is typed with T as the mapper's
     * result.
     */
    private val mapper = mapper as Mapper<T, LoginResponse<UserResponse>>

    override fun execute(loginRequest: LoginRequest): Single<Result<T>> {
        return service.login(path, appType, loginRequest)
                .map { mapper.map(it) }
                .map { toResult(it) }
                .onErrorReturn { Result.Exception(it) }
    }
}
