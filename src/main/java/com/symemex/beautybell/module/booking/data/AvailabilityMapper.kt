/*
 * Converts an availability response into an Availability, passing the status code and message
 * through. Availability counts as true unless a 200 reply says otherwise.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.booking.data.model.Availability
import com.symemex.beautybell.module.booking.data.model.AvailabilityResponse

class AvailabilityMapper: Mapper<Availability, AvailabilityResponse> {

    override fun map(response: AvailabilityResponse): Availability {
        (response as AvailabilityResponse).let {
            // A response without a status fails here with a NullPointerException.
            val code = it.status!!.code
            val status = Status.Detail(code, it.status!!.message)

            // Any non-200 code, such as 404, gives available = true. A 200 reply without data or
            // without the flag also defaults to true.
            if (code != 200) {
                return Availability(
                    status,
                    null,
                    true
                )
            }

            return Availability(
                status,
                null,
                (it.data?.available ?: true) as Boolean
            )
        }
    }

}
