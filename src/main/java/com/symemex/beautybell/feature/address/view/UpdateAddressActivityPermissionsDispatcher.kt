@file:JvmName("UpdateAddressActivityPermissionsDispatcher")

package com.symemex.beautybell.feature.address.view

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

val LOCATION_PERMISSIONS_CHECK = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

private const val REQUEST_SHOWMARKERWITHCHECK = 4

/**
 * Holds one request only; a second call before it is used overwrites the first.
 */
var pendingRequest: GrantableRequest? = null

fun UpdateAddressActivity.showMarkerWithPermissionCheck(lat: Double?, lng: Double?) {
    if (PermissionUtils.hasSelfPermissions(this, *LOCATION_PERMISSIONS_CHECK)) {
        showMarker(lat, lng)
    } else {
        // Without the permission, lat and lng are kept here and the system is asked using request
        // code 4.
        pendingRequest = UpdateAddressActivitySetMapPermissionRequest(this, lat, lng)
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS_CHECK, REQUEST_SHOWMARKERWITHCHECK)
    }
}
