package com.symemex.beautybell.feature.address.view

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

class UpdateAddressActivitySetMapPermissionRequest(target: UpdateAddressActivity,
                                                   private val lat: Double?,
                                                   private val lng: Double?) : GrantableRequest {

    /**
     * Held weakly so a pending request cannot keep the activity alive; once it is gone, grant() does
     * nothing.
     */
    private val target: WeakReference<UpdateAddressActivity> = WeakReference(target)

    override fun grant() {
        val target = this.target.get() ?: return
        target.showMarker(lat, lng)
    }

}
