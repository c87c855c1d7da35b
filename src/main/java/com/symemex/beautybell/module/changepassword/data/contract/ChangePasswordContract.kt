/*
 * Declares the Retrofit endpoint for changing a password, a PUT built from two path values that
 * sends the request as its body.
 */
package com.symemex.beautybell.module.changepassword.data.contract

import com.symemex.beautybell.module.changepassword.data.model.ChangePasswordRequest
import com.symemex.beautybell.module.changepassword.data.model.ChangePasswordResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface ChangePasswordContract {
    /**
     * Both values sit directly before ChangePassword with no separator, so path "v1" and appType
     * "Client" give "v1ClientChangePassword".
     */
    @PUT("{path}{appType}ChangePassword")
    fun changePassword(
        @Path("path") path: String,
        @Path("appType") appType: String,
        @Body request: ChangePasswordRequest
    ): Single<ChangePasswordResponse>
}
