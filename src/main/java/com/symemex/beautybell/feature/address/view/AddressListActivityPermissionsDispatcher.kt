/*
 * Starts the address editor only once fine location permission is held. If the permission is
 * already granted, the activity opens at once. Otherwise the arguments are kept in a
 * GrantableRequest and the system dialog is requested under code 0, which AddressListActivity
 * checks in onRequestPermissionsResult.
 */
@file:JvmName("AddressListActivityPermissionsDispatcher")

package com.symemex.beautybell.feature.address.view

import androidx.core.app.ActivityCompat

import com.symemex.beautybell.data.model.Address

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_UPDATE_ADDRESS = 0

private val PERMISSION_UPDATEADDRESS = arrayOf("android.permission.ACCESS_FINE_LOCATION")

/**
 * Only one request is kept; a second call before the result arrives replaces the first.
 */
internal var pendingRequest: GrantableRequest? = null

fun AddressListActivity.updateAddressWithPermissionCheck(address: Address?, isAddAddress: Boolean) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_UPDATEADDRESS)) {
        startUpdateAddressActivity(address, isAddAddress)
    } else {
        pendingRequest = AddressListActivityOnUpdateAddressPermissionRequest(this, address, isAddAddress)
        ActivityCompat.requestPermissions(this, PERMISSION_UPDATEADDRESS, REQUEST_UPDATE_ADDRESS)
    }
}
