/*
 * Click handler that asks the detail activity to load the Profile module with an action that opens
 * the booking's artisan profile.
 */
package com.symemex.beautybell.feature.booking.view

import android.view.View
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.data.model.Booking

class CommonBookingDetailActivityArtisanProfileClick(
  val detailActivity: CommonBookingDetailActivity,
  val booking: Booking
) : View.OnClickListener {
  override fun onClick(view: View) {
    // A booking without an artisan ignores the click.
    booking.artisan?.let {
      detailActivity.loadModule(Modules.Profile, OpenBeauticianProfileAction(detailActivity, it))
    }
  }
}
