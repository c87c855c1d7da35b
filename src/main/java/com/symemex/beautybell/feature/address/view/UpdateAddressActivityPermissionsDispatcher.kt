/*
 * Calls showMarker on the activity right away when fine location permission is already held.
 * Otherwise it keeps a request object carrying lat and lng in pendingRequest and asks the system
 * for the permission under request code 4. Calling grant() on that stored request later runs
 * showMarker with the same coordinates.
 */
package com.symemex.beautybell.feature.address.view

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

object UpdateAddressActivityPermissionsDispatcher {

    val PERMISSION_OPEN_MAP = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    val LOCATION_PERMISSIONS_CHECK = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    private const val REQUEST_SHOWMARKERWITHCHECK = 4

    /**
     * Only one request is kept, so a second call before the user answers replaces the first.
     */
    var pendingRequest: GrantableRequest? = null

    fun showMarkerWithPermissionCheck(target: UpdateAddressActivity, lat: Double?, lng: Double?) {
        if (PermissionUtils.hasSelfPermissions(target, *LOCATION_PERMISSIONS_CHECK)) {
            target.showMarker(lat, lng)
        } else {
            pendingRequest = UpdateAddressActivitySetMapPermissionRequest(target, lat, lng)
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS_CHECK, REQUEST_SHOWMARKERWITHCHECK)
        }
    }
}
