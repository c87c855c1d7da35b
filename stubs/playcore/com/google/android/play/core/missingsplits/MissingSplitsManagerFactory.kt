// Stand-in for Play Core's missing-splits check: the one APK holds every feature, so no required
// split is ever missing and the app is never disabled.
package com.google.android.play.core.missingsplits

import android.content.Context

object MissingSplitsManagerFactory {
    @JvmStatic
    fun create(context: Context) = MissingSplitsManager()
}

class MissingSplitsManager internal constructor() {
    fun disableAppIfMissingRequiredSplits() = false
}
