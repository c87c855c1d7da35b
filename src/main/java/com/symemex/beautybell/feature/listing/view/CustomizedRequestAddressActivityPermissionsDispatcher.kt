/*
 * Gates drawing the map on the fine-location permission. setMapWithPermissionCheck draws the map
 * at once when the permission is held. Otherwise it parks a pending request and asks the system
 * with request code 1. The activity must pass its permission result to onRequestPermissionsResult,
 * which runs the parked request on a grant and then discards it.
 */
@file:JvmName("CustomizedRequestAddressActivityPermissionsDispatcher")

package com.symemex.beautybell.feature.listing.view

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
private val locationPermissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
/**
 * A single slot shared by the whole file, so a second check made before the result arrives
 * replaces the first pending map request.
 */
private var neededPermissionRequest: GrantableRequest? = null

fun CustomizedRequestAddressActivity.setMapWithPermissionCheck(latitude: Double?, longitude: Double?) {
    if (PermissionUtils.hasSelfPermissions(this, *locationPermissions)) {
        setMap(latitude, longitude)
    } else {
        neededPermissionRequest = CustomizedRequestAddressActivitySetMapPermissionRequest(this, latitude, longitude)
        ActivityCompat.requestPermissions(this, locationPermissions, 1)
    }
}

/**
 * A granted request code 1 draws the map held back by setMapWithPermissionCheck.
 */
fun CustomizedRequestAddressActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 1 && PermissionUtils.verifyPermissions(*grantResults)) neededPermissionRequest?.grant()
    // Cleared for every result, including denials and other request codes, so a later check asks
    // again.
    neededPermissionRequest = null
}
