// Stand-in for Google Maps' model classes LatLng, MarkerOptions and PointOfInterest.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class MarkerOptions {
    var position: LatLng? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
}

class PointOfInterest(@JvmField val latLng: LatLng)
