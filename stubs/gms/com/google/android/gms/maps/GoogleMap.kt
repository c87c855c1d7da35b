// Stand-in for Google Maps (SupportMapFragment, GoogleMap, CameraUpdateFactory): no map is drawn
// without Play services; the map records its markers, camera and listeners.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PointOfInterest

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    // Delivered later on the main looper, as the real map is.
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

class GoogleMap internal constructor() {
    private val markers = ArrayList<MarkerOptions>()
    private var camera: CameraUpdate? = null
    /**
     * This stub lets the click listener be read back, which the Maps API's GoogleMap does not
     * offer.
     */
    var mapClickListener: OnMapClickListener? = null
        private set
    private var mapLongClickListener: OnMapLongClickListener? = null
    private var poiClickListener: OnPoiClickListener? = null

    fun clear() = markers.clear()

    /**
     * Returns nothing here, while the Maps API returns the Marker that was added.
     */
    fun addMarker(options: MarkerOptions) {
        markers.add(options)
    }

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    fun animateCamera(update: CameraUpdate) {
        camera = update
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setOnMapLongClickListener(listener: OnMapLongClickListener?) {
        mapLongClickListener = listener
    }

    fun setOnPoiClickListener(listener: OnPoiClickListener?) {
        poiClickListener = listener
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    fun interface OnMapLongClickListener {
        fun onMapLongClick(point: LatLng)
    }

    fun interface OnPoiClickListener {
        fun onPoiClick(poi: PointOfInterest)
    }
}

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
