// Stand-in for Firebase's RemoteMessage: the payload's string extras are its data; the extras
// "notification.title" and "notification.body" make its notification.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet().filter { !it.startsWith("notification.") && bundle.get(it) is String }
            .associateWith { bundle.getString(it)!! }

    val notification: Notification?
        get() = if (bundle.containsKey("notification.title") || bundle.containsKey("notification.body"))
            Notification(bundle.getString("notification.title"), bundle.getString("notification.body")) else null

    class Notification internal constructor(val title: String?, val body: String?)
}
