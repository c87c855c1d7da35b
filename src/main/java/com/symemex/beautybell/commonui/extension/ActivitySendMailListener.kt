/*
 * Dialog button handler that, for any button index, builds an ACTION_SEND intent with the given
 * recipients and subject, puts the error's localized message in the body, and starts a chooser
 * titled with the report string through the activity.
 */
package com.symemex.beautybell.commonui.extension

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.symemex.beautybell.commonui.R

class ActivitySendMailListener(private val activity: Activity, private val emailAddresses: Array<String>, private val subject: String,
                               private val error: Throwable): DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val send = Intent(Intent.ACTION_SEND)
        send.type = "plain/text"
        send.putExtra(Intent.EXTRA_EMAIL, emailAddresses)
        send.putExtra(Intent.EXTRA_SUBJECT, subject)
        send.putExtra(Intent.EXTRA_TEXT, error.localizedMessage)

        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.report)))
    }

}
