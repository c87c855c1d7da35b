package com.symemex.beautybell.feature.booking.view

import com.symemex.beautybell.commonui.view.custom.ActionSheet

/**
 * Sheet action whose only effect is calling dismiss() on the given sheet.
 */
internal class CommonBookingDetailActivityDismissAction(
    private val actionSheet: ActionSheet
) : Function0<Unit> {
    override fun invoke() = actionSheet.dismiss()
}
