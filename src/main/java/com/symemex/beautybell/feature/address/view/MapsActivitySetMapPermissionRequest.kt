/*
 * Holds set-map coordinates until permission is granted. It keeps the activity only through a weak
 * reference, so a pending request does not hold the activity in memory.
 */
package com.symemex.beautybell.feature.address.view

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

class MapsActivitySetMapPermissionRequest(target: MapsActivity,
                                          private val latitude : Double?,
                                          private val longitude : Double?
) : GrantableRequest {
    private val weakTarget: WeakReference<MapsActivity> = WeakReference(target)

    override fun grant() {
        // Does nothing if the activity has already been collected.
        val target = weakTarget.get() ?: return
        target.setMapLocation(latitude, longitude)
    }

}
