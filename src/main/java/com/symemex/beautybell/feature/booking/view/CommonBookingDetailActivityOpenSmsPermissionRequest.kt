/*
 * Pending SMS request: granting it makes the detail activity open an SMS to the stored number.
 */
package com.symemex.beautybell.feature.booking.view

import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

class CommonBookingDetailActivityOpenSmsPermissionRequest(
  target: CommonBookingDetailActivity,
  val phone: String
) : GrantableRequest {
  /**
   * Weakly held, so a collected activity makes grant a no-op.
   */
  val weakTarget: WeakReference<CommonBookingDetailActivity> = WeakReference(target)

  override fun grant() {
    val target = this.weakTarget.get() ?: return

    target.sendSms(phone)
  }

}
