/*
 * Opens the customized request screen from the options menu, handing it the booking and the
 * application id and waiting for its result.
 */
package com.symemex.beautybell.feature.booking.view

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.data.model.Booking

internal class OptionsItemListingAction(private val booking: Booking,
                                        private val outer: CommonBookingDetailActivity.OnOptionsItemSelectedOuter) : (String) -> Unit {
    override fun invoke(p1: String) {
        // The Listing module is loaded before the intent names its activity class by string.
        MediaSessionCompat.moduleLoader(outer.activity).load(Modules.Listing)

        val intent = Intent().setClassName(outer.activity.getApplicationId(), "com.symemex.beautybell.feature.listing.view.CustomizedRequestEventActivity")
        intent.putExtra("bundle.application_id", outer.activity.getApplicationId())
        intent.putExtra("bundle.booking", booking)
        // Request code 8 identifies this screen's result when it returns to the activity.
        outer.activity.startActivityForResult(intent, 8)
    }
}
