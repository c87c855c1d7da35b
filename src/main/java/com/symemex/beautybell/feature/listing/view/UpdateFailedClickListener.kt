/*
 * Handles a dialog button press by clearing the loading state of the fragment's next button, so it
 * can be pressed again.
 */
package com.symemex.beautybell.feature.listing.view

import android.content.DialogInterface

internal class UpdateFailedClickListener(
    private val fragment: CustomizedRequestEventFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.nextButton.loading = false
    }
}
