package com.symemex.beautybell.data.model

/**
 * A list row that is no server item, such as the prompt asking for the location permission.
 */
data class CommonRequest(val forLocationPermission: Boolean = false)
