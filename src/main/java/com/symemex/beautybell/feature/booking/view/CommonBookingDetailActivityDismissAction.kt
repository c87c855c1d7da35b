package com.symemex.beautybell.feature.booking.view

import com.symemex.beautybell.commonui.view.custom.ActionSheet

/**
 * Sheet action whose only effect is calling x() on the given sheet.
 */
internal class CommonBookingDetailActivityDismissAction(
    private val actionSheet: ActionSheet
) : Function0<Unit> {
    override fun invoke() = actionSheet.x()
}
