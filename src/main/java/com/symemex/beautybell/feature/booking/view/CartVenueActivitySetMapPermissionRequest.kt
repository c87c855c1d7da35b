/*
 * Holds the coordinates of a held-back setMap call until location permission is granted. grant
 * then calls setMap only if the activity, held weakly, still exists.
 */
package com.symemex.beautybell.feature.booking.view

import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

class CartVenueActivitySetMapPermissionRequest(
  target: CartVenueActivity,
  lat: Double?,
  lng: Double?
) : GrantableRequest {
  private val weakTarget: WeakReference<CartVenueActivity> = WeakReference<CartVenueActivity>(target)

  private val lat: Double? = lat

  private val lng: Double? = lng

  public override fun grant() {
    val target = this.weakTarget.get()
    if (target == null) return
    target.setMap(this.lat, this.lng)
  }
}
