package com.symemex.beautybell.commonui.extension

import android.app.Activity
import android.support.v4.media.session.MediaSessionCompat
import timber.log.Timber

/**
 * Error dialog with title and message; its report button mails the error.
 */
fun Activity.showError(title: String, message: String, error: Throwable) = MediaSessionCompat.showError(this, title, message, error)

/**
 * Logs error with the string resource tagRes as tag.
 */
fun Activity.logErrorFromResource(tagRes: Int, error: Throwable) {
    Timber.tag(getString(tagRes)).e(error)
}
