/*
 * Checks fine location before fetching. If the permission is already held it calls fetchLocation
 * at once, otherwise it asks for it under REQUEST_LOCATION, and
 * NearbyFragment.onRequestPermissionsResult turns a grant into a fetchLocation call.
 */
@file:JvmName("NearbyFragmentPermissionsDispatcher")

package com.symemex.beautybell.feature.listing.view

import permissions.dispatcher.PermissionUtils

private const val REQUEST_LOCATION = 2

private val PERMISSION_REQUESTLOCATION = arrayOf("android.permission.ACCESS_FINE_LOCATION")


fun NearbyFragment.requestLocationWithPermissionCheck() {
    val fragment = this
    // requireActivity throws if the fragment isn't attached, so call this only while attached.
    if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *PERMISSION_REQUESTLOCATION)) {
        fragment.fetchLocation()
    } else {
        fragment.requestPermissions(PERMISSION_REQUESTLOCATION, REQUEST_LOCATION)
    }
}
