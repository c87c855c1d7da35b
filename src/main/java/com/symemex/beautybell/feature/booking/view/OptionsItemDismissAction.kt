/*
 * Options sheet option that only dismisses the sheet and sends nothing.
 */
package com.symemex.beautybell.feature.booking.view

import com.symemex.beautybell.commonui.view.custom.ActionSheet

internal class OptionsItemDismissAction(private val actionSheet: ActionSheet) : () -> Unit {
    override fun invoke() {
        actionSheet.dismiss()
    }
}
