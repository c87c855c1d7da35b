/*
 * Dialog button handler that finishes the activity when shouldFinish is true, whichever button
 * index is passed; otherwise it does nothing.
 */
package com.symemex.beautybell.commonui.extension

import android.app.Activity
import android.content.DialogInterface

class ActivityShowAlertListener(private val activity: Activity, private val shouldFinish: Boolean): DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        if (shouldFinish)
            activity.finish()
    }

}
