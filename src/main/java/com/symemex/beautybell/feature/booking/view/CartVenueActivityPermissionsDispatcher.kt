package com.symemex.beautybell.feature.booking.view

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private val SET_MAP_PERMISSIONS = arrayOf("android.permission.ACCESS_FINE_LOCATION")

private val SET_MAP_PERMISSIONS_REQUEST = arrayOf("android.permission.ACCESS_FINE_LOCATION")

private var pendingRequest: GrantableRequest? = null

/**
 * Calls setMap at once if fine location is already granted. Otherwise it requests it with request
 * code 1.
 */
fun CartVenueActivity.setMapWithPermissionCheck(lat: Double?, lng: Double?) {
  if (PermissionUtils.hasSelfPermissions(this, *SET_MAP_PERMISSIONS_REQUEST)) {
    this.setMap(lat, lng)
  } else {
    pendingRequest = CartVenueActivitySetMapPermissionRequest(this, lat, lng)
    ActivityCompat.requestPermissions(this, SET_MAP_PERMISSIONS_REQUEST, 1)
  }
}

private val ON_MAP_CLICKED_PERMISSIONS = arrayOf("android.permission.ACCESS_FINE_LOCATION")

/**
 * Opens the map picker at once if fine location is already granted. Otherwise it requests it with
 * request code 2.
 */
fun CartVenueActivity.onMapClickedWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *ON_MAP_CLICKED_PERMISSIONS)) {
    this.onMapClicked()
  } else {
    ActivityCompat.requestPermissions(this, ON_MAP_CLICKED_PERMISSIONS, 2)
  }
}

/**
 * A granted request code 1 draws the map held back by setMapWithPermissionCheck, and a granted
 * code 2 opens the map picker.
 */
fun CartVenueActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  if (!PermissionUtils.verifyPermissions(*grantResults)) return
  if (requestCode == 1) pendingRequest?.grant() else if (requestCode == 2) onMapClicked()
}
