/*
 * Registers a notification channel with the system notification manager, built from the caller's
 * name, description, badge, vibration and importance settings. Content of this channel stays
 * private on the lock screen. If the notification manager service cannot be obtained, the call
 * does nothing and reports no error.
 */
package com.symemex.beautybell.commonui.view.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

class NotificationService {

    companion object {
        fun createChannel(
            context: Context, channelId: String?, channelName: String?,
            channelDescription: String?, showBadge: Boolean, vibrate: Boolean, importance: Int
        ) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

            if (notificationManager != null) {
                val notificationChannel =
                    NotificationChannel(channelId, channelName, importance).apply {
                        // Platform vibration patterns alternate off and on durations in
                        // milliseconds, starting with a wait.
                        setVibrationPattern(
                            if (vibrate) longArrayOf(0, 210, 70, 70) else longArrayOf()
                        )
                        setShowBadge(showBadge)
                        lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                        description = channelDescription
                    }

                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }
}
