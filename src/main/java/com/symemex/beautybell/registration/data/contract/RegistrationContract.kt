/*
 * Declares a Retrofit endpoint that posts a registration request and delivers the parsed reply
 * once through an RxJava Single.
 */
package com.symemex.beautybell.registration.data.contract

import com.symemex.beautybell.registration.data.model.RegistrationRequest
import com.symemex.beautybell.registration.data.model.RegistrationResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface RegistrationContract {

    /**
     * Both path values are substituted into the URL before the literal Register, so path "user"
     * with appType "Client" becomes "userClientRegister".
     */
    @POST("{path}{appType}Register")
    fun register(
        @Path(value = "path") path: String,
        @Path(value = "appType") appType: String,
        @Body request: RegistrationRequest
    ): Single<RegistrationResponse>
}
