/*
 * Request body pairing a user id with a named event and its parameters.
 */
package com.symemex.beautybell.data.model

data class EventTrackingRequest(
    val userId: Int,
    val eventName: String,
    val eventParams: Map<String, Any>
)
