/*
 * Gates setMapLocation and startPlaceSearch behind fine location permission. When it is already
 * granted, each call runs at once. Otherwise the permission is requested under the activity's
 * request code, and MapsActivity.onRequestPermissionsResult completes the call. Set-map arguments
 * are parked in pendingSetMapRequest, while search needs no arguments.
 */
@file:JvmName("MapsActivityPermissionsDispatcher")

package com.symemex.beautybell.feature.address.view

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private val PERMISSION_SETMAP = arrayOf("android.permission.ACCESS_FINE_LOCATION")

private val PERMISSION_STARTPLACESEARCH = arrayOf("android.permission.ACCESS_FINE_LOCATION")

/**
 * Being top-level, it holds only one pending request, so a second denied call made before the
 * answer replaces the first.
 */
internal var pendingSetMapRequest: GrantableRequest? = null

internal fun MapsActivity.setMapWithPermissionCheck(latitude: Double?, longitude: Double?) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SETMAP)) {
        setMapLocation(latitude, longitude)
    } else {
        pendingSetMapRequest = MapsActivitySetMapPermissionRequest(this, latitude, longitude)
        ActivityCompat.requestPermissions(this, PERMISSION_SETMAP, MapsActivity.REQUEST_SET_MAP)
    }
}

internal fun MapsActivity.searchLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTPLACESEARCH)) {
        startPlaceSearch()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_STARTPLACESEARCH, MapsActivity.REQUEST_SEARCH)
    }
}
