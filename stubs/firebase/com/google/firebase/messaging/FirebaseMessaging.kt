// Stand-in for Firebase Cloud Messaging: the token is made on the device once and kept in the app's
// preferences; a new token is handed to the app's messaging service (onNewToken).
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging internal constructor(private val context: Context) {
    val token: Task<String>
        get() {
            val prefs = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE)
            prefs.getString("token", null)?.let { return Tasks.forResult(it) }
            val token = UUID.randomUUID().toString()
            prefs.edit().putString("token", token).apply()
            context.startService(Intent(FirebaseMessagingService.ACTION).setPackage(context.packageName)
                .putExtra(FirebaseMessagingService.NEW_TOKEN, token))
            return Tasks.forResult(token)
        }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseApp.getInstance().messaging
    }
}
