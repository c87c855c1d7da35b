/*
 * Pending call request: granting it makes the detail activity call the stored number.
 */
package com.symemex.beautybell.feature.booking.view

import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

class CommonBookingDetailActivityOpenCallPermissionRequest(
  target: CommonBookingDetailActivity,
  val phone: String
) : GrantableRequest {
  /**
   * Weakly held, so a collected activity makes grant a no-op.
   */
  val weakTarget: WeakReference<CommonBookingDetailActivity> = WeakReference(target)

  override fun grant() {
    val target = this.weakTarget.get() ?: return

    target.callPhone(phone)
  }

}
