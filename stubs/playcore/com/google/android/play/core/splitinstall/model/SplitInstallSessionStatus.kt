// Stand-in for Play Core's split install session status codes.
package com.google.android.play.core.splitinstall.model

object SplitInstallSessionStatus {
    const val PENDING = 1
    const val DOWNLOADING = 2
    const val DOWNLOADED = 3
    const val INSTALLING = 4
    const val INSTALLED = 5
    const val FAILED = 6
    const val CANCELED = 7
}
