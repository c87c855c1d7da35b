/*
 * Maps a registration response into a Registration carrying status, field errors and, only on code
 * 200, a user.
 */
package com.symemex.beautybell.registration.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.data.model.response.UserResponse
import com.symemex.beautybell.registration.data.model.Registration
import com.symemex.beautybell.registration.data.model.RegistrationResponse

class RegistrationMapper(private val userMapper: Mapper<User, UserResponse>) : Mapper<Registration, RegistrationResponse> {

    override fun map(response: RegistrationResponse): Registration {
        // A missing status becomes code 0, so it takes the non-success branch.
        val status = Status.Detail(response.status?.code ?: 0, response.status?.message)
        val errors = response.error?.map { error -> Error(error.message, error.parameter, error.value) }

        return if (status.code != 200) {
            Registration(status, null, errors)
        } else {
            // With code 200 but no data or user, for example data null, user stays null and a
            // user-less Registration is returned rather than an exception thrown.
            val user = response.data?.user?.let { userMapper.map(it) }

            if (user == null) {
                Registration(status, null, errors)
            } else {
                Registration(status, user, errors)
            }
        }
    }

}
