/*
 * Holds a map position until location permission is granted, then draws it on the activity if that
 * activity still exists.
 */
package com.symemex.beautybell.feature.listing.view

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

class CustomizedRequestAddressActivitySetMapPermissionRequest(
    target: CustomizedRequestAddressActivity,
    private val lat:Double?,
    private val lng:Double?
) : GrantableRequest {

    /**
     * Held weakly so the pending request does not keep the activity alive; once the activity is
     * collected, grant does nothing.
     */
    private val weakTarget: WeakReference<CustomizedRequestAddressActivity> = WeakReference(target)

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.setMap(lat,lng)
    }
}
