/*
 * Reply of the unread count call as Jackson reads it. Unknown fields are skipped in the outer
 * object and in Data, and NotificationUnreadCountDetailMapper turns this reply into a Detail.
 */
package com.symemex.beautybell.module.notification.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class NotificationUnreadCountResponse(
        val status: StatusResponse.Status?,
        val error: List<ErrorResponse.Message>?,
        val data: Data?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(val count: Int)
}
