/*
 * Declares setters for notification ids and status, plus the reset trigger that sends an update.
 */
package com.symemex.beautybell.module.notification.viewmodel

import com.symemex.beautybell.module.notification.data.model.Notification

interface UpdateNotificationStatusViewModelInput {
    fun setIds(ids: List<Int>)
    fun setStatus(status: Notification.Status)
    fun reset()
}
