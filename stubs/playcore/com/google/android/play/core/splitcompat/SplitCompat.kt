// Stand-in for Play Core's SplitCompat: every feature's code and resources are already in this
// one APK, so there is nothing to add to a context and installing always succeeds.
package com.google.android.play.core.splitcompat

import android.content.Context

object SplitCompat {
    @JvmStatic
    fun install(context: Context) = true

    @JvmStatic
    fun installActivity(context: Context) = true
}
