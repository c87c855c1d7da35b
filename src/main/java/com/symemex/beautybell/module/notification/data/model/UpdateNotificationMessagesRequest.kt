package com.symemex.beautybell.module.notification.data.model

/**
 * Body of the notification update call: the ids and their new status ("read" / "unread").
 */
data class UpdateNotificationMessagesRequest(val ids: List<Int>, val status: String)
