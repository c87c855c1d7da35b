/*
 * Options sheet option that closes the sheet and changes nothing else.
 */
package com.symemex.beautybell.feature.booking.view

import com.symemex.beautybell.commonui.view.custom.ActionSheet

internal class OptionsItemSheetDismissAction(private val actionSheet: ActionSheet) : () -> Unit {
    override fun invoke() {
        actionSheet.dismiss()
    }
}
