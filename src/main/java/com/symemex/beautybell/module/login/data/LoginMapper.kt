/*
 * Turns a raw login reply into a Login by copying the status and errors into domain types and
 * converting the nested user with the supplied mapper. A token and user come back only when the
 * code is 200 and data holds a user.
 */
package com.symemex.beautybell.module.login.data

import android.os.Parcelable

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.login.data.model.Login
import com.symemex.beautybell.module.login.data.model.LoginResponse

class LoginMapper<User : Parcelable, Response>(
        mapper: Mapper<out User, Response>
) : Mapper<Login<User>, LoginResponse<Response>> {

    private val mapper = mapper as Mapper<User, Response>

    override fun map(parameter: LoginResponse<Response>): Login<User> {
        val status: Status.Detail = Status.Detail(
                parameter.status.code,
                parameter.status.message)
        // Stays null when the reply has no error list; otherwise each message becomes an Error, in
        // order.
        val errors: ArrayList<Error>? = parameter.error?.let { errors ->
            errors.mapTo(ArrayList(errors.size), { Error(it.message, it.parameter, it.value) })
        }

        if (status.code != 200) {
            return Login(status, null, null, errors)
        } else {
            // Only a response carrying a user yields a token; otherwise the errors are passed on
            if (parameter.data != null) {
                val user: Response? = parameter.data.user
                if (user != null) {
                    val userNonNull: User = mapper.map(user)
                    return Login(status, parameter.data.token, userNonNull, null)
                }
            }

            // For example, code 200 with no data or a null user returns the errors and no token.
            return Login(status, null, null, errors)
        }
    }
}
