/*
 * Shows a two-choice action sheet for one fixed point; each choice builds a query URL from the
 * coordinates, passes it with an app package name to openPackageOrStore, then dismisses the sheet.
 */
package com.symemex.beautybell.feature.booking.view

import android.view.View
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.custom.ActionSheet

class CommonBookingDetailActivityGetDirectionClick(
  val latitude: Double,
  val longitude: Double,
  val detailActivity: CommonBookingDetailActivity
) : View.OnClickListener {
  /**
   * Offers Google Maps or Waze for the venue's coordinates.
   */
  override fun onClick(view: View) {
      // A new sheet is built on each click, so no state carries over between taps.
      ActionSheet(detailActivity.getString(R.string.open_maps_option), detailActivity.getString(R.string.open_maps_option_message)).apply {
        this.show(detailActivity.getSupportFragmentManager(), "ActionSheet")
        this.additional1Text = (detailActivity.getString(R.string.google_maps))
        this.additional2Text = (detailActivity.getString(R.string.waze))
        this.additional1Action = {
          val google_maps: String = detailActivity.getString(R.string.google_maps_package)
          CommonBookingDetailActivity.openPackageOrStore(detailActivity, google_maps, "http://maps.google.com/?q=" + latitude.toString() + "," + longitude.toString())
          this@apply.dismiss()
        }
        this.additional2Action = {
          val waze: String = detailActivity.getString(R.string.waze_package)

          CommonBookingDetailActivity.openPackageOrStore(detailActivity, waze, "https://waze.com/ul?ll=" + latitude.toString() + "," + longitude.toString())
          this@apply.dismiss()

        }
        // Cancelling only closes the sheet and opens nothing.
        this.cancelAction = {
          this@apply.dismiss()
        }
    }
  }
}
