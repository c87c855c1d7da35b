/*
 * Dialog button handler that finishes the fragment's activity when shouldFinish is true; a
 * detached fragment has no activity, so nothing happens.
 */
package com.symemex.beautybell.commonui.extension

import android.content.DialogInterface
import androidx.fragment.app.Fragment

class FragmentShowAlertListener(private val fragment: Fragment, private val shouldFinish: Boolean): DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        if (shouldFinish)
            fragment.activity?.finish()
    }

}
