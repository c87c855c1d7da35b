/*
 * Converts a beautician registration response into a BeauticianRegistration with status, errors
 * and, on code 200, a mapped user. A missing status gives code 0, which is treated as non-success.
 */
package com.symemex.beautybell.registration.data

import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.registration.data.model.BeauticianRegistration
import com.symemex.beautybell.registration.data.model.BeauticianRegistrationResponse
import java.util.Locale

class BeauticianRegistrationMapper : Mapper<BeauticianRegistration, BeauticianRegistrationResponse> {

    override fun map(response: BeauticianRegistrationResponse): BeauticianRegistration {
        val status = Status.Detail(response.status?.code ?: 0, response.status?.message)
        val errors = response.error?.map { error -> Error(error.message, error.parameter, error.value) }

        return if (status.code != 200) {
            BeauticianRegistration(status, null, errors)
        } else {
            val data = response.data

            // With code 200, a null data or user throws instead of yielding a null user.
            val user = data?.user ?: throw NullPointerException()

            // The user is mapped with the device default locale.
            BeauticianRegistration(status, BeauticianMapper(Locale.getDefault(), null).map(user), errors)
        }
    }

}
