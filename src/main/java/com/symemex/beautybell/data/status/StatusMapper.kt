/*
 * Turns a StatusResponse into a Status that holds only its code and message, with the second
 * Status field left null.
 */
package com.symemex.beautybell.data.status

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.response.StatusResponse

class StatusMapper : Mapper<Any, Any> {

    override fun map(from: Any): Any {

        // Input that is not a StatusResponse throws ClassCastException here, and a null status
        // throws at the !! below.
        val response = from as StatusResponse

        return Status(
            Status.Detail(
                response.status!!.code,
                response.status!!.message
            ), null
        )
    }
}
