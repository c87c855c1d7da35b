package com.symemex.beautybell.module.notification.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One notification as the server sends it in the notification list; dates and status stay raw
 * strings until NotificationListMapper builds a Notification.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NotificationResponse(
        val id: Int,
        val userId: Int,
        val topic: String?,
        val title: String?,
        val body: String?,
        val payload: Payload?,
        val status: String?,
        val icon: String?,
        val createdAt: String?,
        val updatedAt: String?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Payload(val data: DataResponse?)
}
