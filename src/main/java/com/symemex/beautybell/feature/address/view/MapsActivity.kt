/*
 * Lets the user pick a point on a Google map and returns its coordinates to the caller. Starting
 * coordinates arrive as intent extras. Once the map is ready, taps, long presses, POI taps, the
 * current-location button and Places autocomplete results all go through
 * setMapWithPermissionCheck, which runs setMapLocation when fine location is granted.
 * setMapLocation moves the single marker, reverse-geocodes the address into the info panel and
 * stores the point in latitude and longitude. The accept button sends that point back under the
 * same extra keys, and permission results come back through onRequestPermissionsResult.
 */
package com.symemex.beautybell.feature.address.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.splitcompat.SplitCompat
import permissions.dispatcher.PermissionUtils
import java.io.IOException
import java.util.Locale

class MapsActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var mapFragment : SupportMapFragment
    private lateinit var map : GoogleMap
    private lateinit var searchLayout : RelativeLayout
    private lateinit var currentLocationButton : FloatingActionButton
    private lateinit var streetLabel : TextView
    private lateinit var acceptButton : FloatingActionButton
    private lateinit var locationInfo : FrameLayout

    /**
     * This is the last chosen point, and it is what the accept button returns. It stays null until
     * onCreate reads the extras, and a missing extra gives 0.0.
     */
    private var latitude : Double? = null
    private var longitude : Double? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Installs SplitCompat so code and resources from dynamically delivered modules are
        // reachable from this activity.
        SplitCompat.install(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // A missing extra arrives as 0.0, so 0.0 on both axes counts as no start point. For
        // example, no extras gives 0.0/0.0, both tests fail and (null, null) is passed, which
        // shows the device's last location instead. One non-zero, non-null axis is enough to use
        // the given pair.
        if ((latitude != 0.0 && latitude != null) || (longitude != 0.0 && longitude != null))
            setMapWithPermissionCheck(latitude, longitude)
        else
            setMapWithPermissionCheck(null, null)

        // Passing nulls makes setMapLocation look up the device's last known location instead of a
        // given point.
        currentLocationButton.setOnClickListener {
            setMapWithPermissionCheck(null, null)
        }

        // Plain taps, long presses and POI taps all move the marker to the touched point.
        map.setOnMapClickListener {
            setMapWithPermissionCheck(it.latitude, it.longitude)
        }

        map.setOnMapLongClickListener {
            setMapWithPermissionCheck(it.latitude, it.longitude)
        }

        map.setOnPoiClickListener {
            setMapWithPermissionCheck(it.latLng.latitude, it.latLng.longitude)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful autocomplete result is handled, and a place without coordinates leaves
        // the map unchanged.
        if(requestCode == REQ_SEARCH_LOCATION && resultCode == Activity.RESULT_OK && data != null){
            val place = Autocomplete.getPlaceFromIntent(data)
            place.latLng?.let {
                map.clear()
                setMapWithPermissionCheck(it.latitude, it.longitude)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)

        // getMapAsync calls onMapReady later, and that is where map is first assigned. Code that
        // touches map relies on that having happened.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        intent?.getDoubleExtra("double.latitude", 0.0)?.let { lat ->
            intent.getDoubleExtra("double.longitude", 0.0).let { lng ->
                latitude = lat
                longitude = lng
            }
        }

        searchLayout = findViewById(R.id.search_layout)
        currentLocationButton = findViewById(R.id.currentLocation)
        streetLabel = findViewById(R.id.street)
        acceptButton = findViewById(R.id.accept)
        locationInfo = findViewById(R.id.location_info)

        // Search goes through the permission check first, so the Places overlay opens only once
        // fine location is granted.
        searchLayout.setOnClickListener {
            searchLocationWithPermissionCheck()
        }

        // Returns whatever point is stored. Until a location is set, that is the intent's start
        // point, or 0.0 if there was none.
        acceptButton.setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra("double.latitude", latitude)
            returnIntent.putExtra("double.longitude", longitude)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For set-map, the parked request is granted only when every result is granted, and it is
        // dropped either way. A denied search does nothing.
        when (requestCode) {
            REQUEST_SET_MAP -> {
                if (PermissionUtils.verifyPermissions(*grantResults))
                    pendingSetMapRequest?.grant()
                pendingSetMapRequest = null
            }
            REQUEST_SEARCH -> {
                if (PermissionUtils.verifyPermissions(*grantResults))
                    startPlaceSearch()
            }
        }
    }

    private fun updateAddress(latitude: Double?, longitude: Double?) {
        val geocoder = Geocoder(this, Locale(getString(R.string.locale)))
        // If exactly one coordinate is null, neither branch runs and the panel keeps its previous
        // visibility.
        if (latitude != null || longitude != null) {
            if (latitude != null && longitude != null) {
                // Asks for at most one result. An IOException from the geocoding service is
                // treated as no address, which hides the panel.
                val address = try { geocoder.getFromLocation(latitude, longitude, 1) } catch (e: IOException) { null }

                if (!address.isNullOrEmpty()){
                    val addressLine = address[0].getAddressLine(0)
                    val streetName = address[0].locality
                    val stateName = address[0].adminArea
                    val country = address[0].countryName
                    val postalCode = address[0].postalCode
                    val knownName = address[0].featureName

                    // Only the first address line is shown.
                    streetLabel.text = addressLine
                    locationInfo.visibility = View.VISIBLE
                } else {
                    locationInfo.visibility = View.GONE
                }
            }
        } else {
            locationInfo.visibility = View.GONE
        }
    }

    internal fun setMapLocation(latitude : Double?, longitude: Double?){
        // Both paths clear the map, place one marker, zoom to level 16, update the address panel
        // and store the point, so accept returns what the marker shows.
        if (latitude != null && longitude != null){
            map.clear()
            val position = LatLng(latitude, longitude)
            map.addMarker(MarkerOptions().position(position))
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16f))
            updateAddress(latitude, longitude)
            this.latitude = latitude
            this.longitude = longitude
        } else {
            val locationProvider = FusedLocationProviderClient(this)
            // The listener runs on the main thread so it can touch the map and views. With no last
            // known location nothing changes, not even the stored point.
            locationProvider.lastLocation.addOnCompleteListener(TaskExecutors.MAIN_THREAD) { location ->
                if(location.result != null) {
                    map.clear()
                    val currentLatitude = location.result!!.latitude
                    val currentLongitude = location.result!!.longitude

                    val position = LatLng(currentLatitude, currentLongitude)

                    map.addMarker(MarkerOptions().position(position))
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16f))

                    updateAddress(currentLatitude, currentLongitude)

                    this.latitude = currentLatitude
                    this.longitude = currentLongitude
                }
            }
        }
    }

    internal fun startPlaceSearch() {
        // Places is initialized once per process, using the API key and locale from resources.
        if (!Places.isInitialized())
            Places.initialize(this, getString(R.string.google_maps_key), Locale(getString(R.string.locale)))

        // LAT_LNG must be requested because onActivityResult ignores places without coordinates.
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)

        // Overlay mode shows the search over this activity, and suggestions are limited to the
        // country with ISO code ID.
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.OVERLAY,
            fields)
            .setCountry("ID")
            .build(this)

        // The chosen place comes back to onActivityResult under REQ_SEARCH_LOCATION.
        startActivityForResult(intent, REQ_SEARCH_LOCATION)
    }

    companion object {
        /**
         * This code is distinct from the two permission request codes. Those two are not private
         * because the dispatcher file passes them to requestPermissions.
         */
        private const val REQ_SEARCH_LOCATION = 53
        const val REQUEST_SET_MAP = 1
        const val REQUEST_SEARCH = 2
    }
}
