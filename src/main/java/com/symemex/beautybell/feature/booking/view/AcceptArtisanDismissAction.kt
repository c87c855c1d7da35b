/*
 * Action sheet option that only closes the sheet and submits no request.
 */
package com.symemex.beautybell.feature.booking.view

import com.symemex.beautybell.commonui.view.custom.ActionSheet

internal class AcceptArtisanDismissAction(private val actionSheet: ActionSheet) : () -> Unit {
    override fun invoke() {
        actionSheet.dismiss()
    }
}
