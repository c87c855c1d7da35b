package com.symemex.beautybell.feature.booking.view

import com.symemex.beautybell.commonui.view.custom.ActionSheet
import com.google.i18n.phonenumbers.Phonenumber

/**
 * Contact-sheet action that opens WhatsApp with the number's country code and national number, then dismisses
 * the sheet.
 */
internal class CommonBookingDetailActivityWhatsAppAction(
    private val number: Phonenumber.PhoneNumber,
    private val actionSheet: ActionSheet,
    private val activity: CommonBookingDetailActivityContactAction
) : Function0<Unit> {
    override fun invoke() {
        CommonBookingDetailActivity.openWhatsApp(activity.activity, "${number.countryCode}${number.nationalNumber}")
        actionSheet.dismiss()
    }
}
