/*
 * Declares the Retrofit login endpoint: path and appType are URL-encoded and joined straight
 * before "Login", so "a" and "b" post to "abLogin". The request is sent as the body, and the reply
 * arrives once as a Single.
 */
package com.symemex.beautybell.module.login.data.contract

import com.symemex.beautybell.data.model.response.UserResponse
import com.symemex.beautybell.module.login.data.model.LoginRequest
import com.symemex.beautybell.module.login.data.model.LoginResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginContract {

    @POST("{path}{appType}Login")
    fun login(
            @Path("path") path: String,
            @Path("appType") appType: String,
            @Body loginRequest: LoginRequest
    ): Single<LoginResponse<UserResponse>>
}
