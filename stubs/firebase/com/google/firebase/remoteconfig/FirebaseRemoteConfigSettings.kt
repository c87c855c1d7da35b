// Stand-in for Firebase Remote Config's settings (fetch interval).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(private val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }

        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
