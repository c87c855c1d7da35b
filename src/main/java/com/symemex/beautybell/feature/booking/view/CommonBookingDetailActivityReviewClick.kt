/*
 * Click handler that, once the Review module is loaded, starts the review input activity for this
 * booking and waits for its result.
 */
package com.symemex.beautybell.feature.booking.view

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.data.model.Booking

class CommonBookingDetailActivityReviewClick(
  val detailActivity: CommonBookingDetailActivity,
  val booking: Booking
) : View.OnClickListener {
  override fun onClick(view: View) {
    detailActivity.loadModule(Modules.Review) {
      MediaSessionCompat.moduleLoader(detailActivity).load(Modules.Review)

      // The target is named by class string under the app's own id, and the id and booking go
      // along as extras.
      val intent = Intent().setClassName(CommonBookingDetailActivity.getApplicationId(detailActivity), "com.symemex.beautybell.feature.review.view.InputReviewActivity").putExtra("bundle.application_id", CommonBookingDetailActivity.getApplicationId(detailActivity)).putExtra("bundle.booking", booking)
      // The result comes back to the activity under request code 24.
      detailActivity.startActivityForResult(intent, 24)
    }
  }
}
