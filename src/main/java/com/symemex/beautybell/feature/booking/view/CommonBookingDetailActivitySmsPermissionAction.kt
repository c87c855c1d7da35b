/*
 * Handles the SMS choice on the contact sheet. If the send-SMS permission is granted, it sends to
 * the number right away. Otherwise it stores a CommonBookingDetailActivityOpenSmsPermissionRequest
 * for the activity and number in PENDING_SEND_SMS before asking for the permission. The sheet is
 * closed on both paths.
 */
package com.symemex.beautybell.feature.booking.view

import androidx.core.app.ActivityCompat
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import permissions.dispatcher.PermissionUtils

internal class CommonBookingDetailActivitySmsPermissionAction(
    private val phone: String,
    private val actionSheet: ActionSheet,
    private val activity: CommonBookingDetailActivityContactAction
) : Function0<Unit> {
    override fun invoke() {
        if (PermissionUtils.hasSelfPermissions(
                activity.activity,
                *PERMISSION_SEND_SMS
            )
        ) {
            activity.activity.sendSms(phone)
        } else {
            PENDING_SEND_SMS =
                CommonBookingDetailActivityOpenSmsPermissionRequest(
                    activity.activity,
                    phone
                )
            // Request code 3: SMS permission
            ActivityCompat.requestPermissions(
                activity.activity,
                PERMISSION_SEND_SMS,
                3
            )
        }
        actionSheet.dismiss()
    }
}
