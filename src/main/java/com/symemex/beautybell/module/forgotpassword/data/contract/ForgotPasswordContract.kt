/*
 * Declares the single Retrofit POST that asks the server to send a reset-password email.
 */
package com.symemex.beautybell.module.forgotpassword.data.contract

import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.module.forgotpassword.data.model.ForgotPasswordRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ForgotPasswordContract {

    /**
     * Both path values are joined in front of ResetPasswordSend; for example, an appType of
     * customer gives {path}customerResetPasswordSend.
     */
    @POST("{path}{appType}ResetPasswordSend")
    fun sendResetPassword(
        @Path("path") path: String,
        @Path("appType") appType: String,
        @Body request: ForgotPasswordRequest
    ): Single<StatusResponse>

}
