/*
 * Converts the server's ChangePasswordResponse into the ChangePassword model, copying the status
 * code and message and turning each error message into an Error with its message, parameter and
 * value.
 */
package com.symemex.beautybell.module.changepassword.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.changepassword.data.model.ChangePassword
import com.symemex.beautybell.module.changepassword.data.model.ChangePasswordResponse

internal class ChangePasswordMapper : Mapper<ChangePassword, ChangePasswordResponse> {

    override fun map(response: ChangePasswordResponse): ChangePassword = response.run {
        // A response with no status throws NullPointerException here, while a missing error list
        // stays null rather than becoming empty.
        Status.Detail(status!!.code, status.message)
            .let {
                (error
                    ?.map { Error(it.message, it.parameter, it.value) }).let { errors ->
                    when (it.code) {
                        200 -> ChangePassword(it, errors)
                        else -> ChangePassword(it, errors)
                    }
                }
            }
    }
}
