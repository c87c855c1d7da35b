/*
 * Opens the beautician profile screen for a result, passing the application id and the beautician
 * as extras.
 */
package com.symemex.beautybell.feature.booking.view

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.data.model.Beautician

internal class OpenBeauticianProfileAction(private val activity: CommonBookingDetailActivity,
                                           private val beautician: Beautician) : (String) -> Unit {
    override fun invoke(p1: String) {
        // The Profile module is loaded before the intent names its activity class by string.
        MediaSessionCompat.moduleLoader(activity).load(Modules.Profile)

        val intent = Intent().setClassName(activity.getApplicationId(), "com.symemex.beautybell.feature.profile.view.BeauticianProfileActivity")
        intent.putExtra("bundle.application_id", activity.getApplicationId())
        intent.putExtra("bundle.beautician", beautician)
        // Started for a result with request code 6, which the activity's result handling must
        // match.
        activity.startActivityForResult(intent, 6)
    }
}
