// Stand-in for Firebase's FirebaseApp: keeps the application context and the per-app Firebase services.
package com.google.firebase

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseApp private constructor(val applicationContext: Context) {
    internal val remoteConfig by lazy { FirebaseRemoteConfig(this) }
    internal val messaging by lazy { FirebaseMessaging(applicationContext) }

    companion object {
        private var instance: FirebaseApp? = null

        /**
         * Each call here makes and stores a new app, while Firebase returns the existing default
         * app.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext ?: context).also { instance = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = instance ?: throw IllegalStateException("FirebaseApp is not initialized")
    }
}
