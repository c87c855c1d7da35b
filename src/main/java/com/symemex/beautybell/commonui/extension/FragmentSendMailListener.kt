/*
 * Dialog button handler that, for any button index, builds an ACTION_SEND intent with the
 * recipients, the subject and the error's localized message as body, and opens a chooser through
 * the fragment.
 */
package com.symemex.beautybell.commonui.extension

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.Fragment
import com.symemex.beautybell.commonui.R

class FragmentSendMailListener(private val fragment: Fragment, private val emailAddresses: Array<String>, private val subject: String,
                               private val error: Throwable): DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val send = Intent(Intent.ACTION_SEND)
        send.type = "plain/text"
        send.putExtra(Intent.EXTRA_EMAIL, emailAddresses)
        send.putExtra(Intent.EXTRA_SUBJECT, subject)
        send.putExtra(Intent.EXTRA_TEXT, error.localizedMessage)

        // The fragment must still be attached when the button is clicked, since both startActivity
        // and getString go through its host.
        fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.report)))
    }

}
