/*
 * Handles the call choice on the contact sheet. If the call-phone permission is already granted,
 * it calls the number at once. Otherwise it stores a
 * CommonBookingDetailActivityOpenCallPermissionRequest, built from the contact action's activity
 * and the number, in PENDING_CALL_PHONE, then asks the system for that permission. The sheet is
 * dismissed in both cases.
 */
package com.symemex.beautybell.feature.booking.view

import androidx.core.app.ActivityCompat
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import permissions.dispatcher.PermissionUtils

internal class CommonBookingDetailActivityCallPermissionAction(
    private val phone: String,
    private val actionSheet: ActionSheet,
    private val activity: CommonBookingDetailActivityContactAction
) : Function0<Unit> {
    override fun invoke() {
        if (PermissionUtils.hasSelfPermissions(
                activity.activity,
                *PERMISSION_CALL_PHONE
            )
        ) {
            activity.activity.callPhone(phone)
        } else {
            PENDING_CALL_PHONE =
                CommonBookingDetailActivityOpenCallPermissionRequest(
                    activity.activity,
                    phone
                )
            // Request code 2: call permission
            ActivityCompat.requestPermissions(
                activity.activity,
                PERMISSION_CALL_PHONE,
                2
            )
        }
        actionSheet.dismiss()
    }
}
