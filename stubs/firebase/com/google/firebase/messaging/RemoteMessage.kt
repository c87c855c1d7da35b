// Stand-in for Firebase's RemoteMessage: the payload's string extras are its data.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet().filter { bundle.get(it) is String }
            .associateWith { bundle.getString(it)!! }
}
