/*
 * Jackson model of the notification list reply: optional status, error messages and a data block
 * holding paging info and NotificationResponse items, with unknown JSON keys ignored at both
 * levels.
 */
package com.symemex.beautybell.module.notification.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.PagingResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class NotificationListResponse(
        val status: StatusResponse.Status?,
        val error: List<ErrorResponse.Message>?,
        val data: Data?
) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
            val paging: PagingResponse.Paging?,
            val list: List<NotificationResponse>?
    )

}
