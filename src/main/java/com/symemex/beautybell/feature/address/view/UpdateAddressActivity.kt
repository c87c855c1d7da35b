/*
 * Lets the user create or edit an address with a validated form, location fields filled from a
 * search screen and a map that shows the chosen point. onCreate reads the address and mode from
 * the intent and turns zero coordinates into null. It then sends the form values to the view
 * model's input(), and bindReactions turns the view model's output() streams into field errors,
 * button state and dialogs. Results from the location search (code 3) and the map picker (code 51)
 * come back through onActivityResult. They update the fields and the view model, and showMarker
 * redraws the map once onMapReady has set mGMap. A successful save returns the address to the
 * caller under "bundle.address" and finishes the activity.
 */
package com.symemex.beautybell.feature.address.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.base.Reactable
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Location
import com.symemex.beautybell.module.address.viewmodel.UpdateAddressViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.splitcompat.SplitCompat
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import permissions.dispatcher.PermissionUtils

/**
 * Takes part in Reactable through bindReactions and gets the map through onMapReady;
 * SplitCompat.install in attachBaseContext lets it reach resources and classes of its split.
 */
class UpdateAddressActivity : SplitActivity(), Reactable, OnMapReadyCallback {


    /**
     * Set by AndroidInjection.inject at the start of onCreate, so nothing may read it before that
     * call; input() takes form values and output() exposes result streams.
     */
    @Inject
    lateinit var updateAddressViewModel: UpdateAddressViewModel<Detail<Address>>

    /**
     * Address from the "bundle.address" extra; when it is null the fields stay empty and the
     * address and area ids passed to the view model are null.
     */
    private var address: Address? = null
    /**
     * Chosen in onCreate according to create or update mode, and shown in the success dialog.
     */
    private var successMessage: String? = null

    private lateinit var mUpdate: CustomButton
    private lateinit var mAddressName: EditText
    private lateinit var mAddressDetail: EditText
    private lateinit var mProvince: EditText
    private lateinit var mCity: EditText
    private lateinit var mDistrict: EditText
    private lateinit var mPostalCode: EditText
    private lateinit var mOpenMap: ImageView
    /**
     * Holds every subscription made in bindReactions so onDestroy can end them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * lateinit and assigned only in onMapReady, so calling showMarker before the map is ready
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mGMap: GoogleMap

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // The !! throws if the map arrives as null.
        mGMap = googleMap!!
        // The dispatcher calls showMarker once location permission is held; null coordinates make
        // showMarker fall back to the device's last known location.
        UpdateAddressActivityPermissionsDispatcher.showMarkerWithPermissionCheck(
            this,
            this.address?.location?.latitude,
            this.address?.location?.longitude
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3: location search, 51: map picker
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // fillLocationFields ignores null, so a missing intent or extra leaves the fields and
            // the area id as they were.
            fillLocationFields(data?.getParcelableExtra("bundle.location"))
        } else if (requestCode == 51 && resultCode == Activity.RESULT_OK) {
            // A missing extra gives 0.0, and a null intent gives null; unlike in onCreate, a 0.0
            // here is passed on as it is.
            val lat = data?.getDoubleExtra("double.latitude", 0.0)
            val long = data?.getDoubleExtra("double.longitude", 0.0)

            // Only the view model gets the picked point; this.address keeps the intent's
            // coordinates, and openMap still sends those.
            setViewModelLocation(lat, long)

            UpdateAddressActivityPermissionsDispatcher.showMarkerWithPermissionCheck(this, lat, long)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, the order dagger.android uses for activities, and
        // every step below reads updateAddressViewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_address)

        // The cast throws if R.id.map is not a SupportMapFragment; getMapAsync delivers the map
        // later through onMapReady.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map)
        (mapFragment as SupportMapFragment).getMapAsync(this)

        // A title in the intent selects create mode (submit label, "creating" loading text, create
        // message); no title selects update mode.
        val actionBarTitle = intent.getStringExtra("string.action_bar_title")
        address = intent.getParcelableExtra("bundle.address")
        intent.getStringExtra("bundle.application_id")

        // A zero coordinate is treated as not set
        if(address?.location?.latitude == 0.0) address?.location?.latitude = null
        // For example, latitude 0.0 with longitude 106.8 becomes latitude null. showMarker needs
        // both values, so it then falls back to the device location.
        if (address?.location?.longitude == 0.0) address?.location?.longitude = null

        mUpdate = findViewById(R.id.apply)
        mAddressName = findViewById(R.id.address_name)
        mAddressDetail = findViewById(R.id.address_detail)
        mProvince = findViewById(R.id.province)
        mCity = findViewById(R.id.city)
        mDistrict = findViewById(R.id.district)
        mPostalCode = findViewById(R.id.postal_code)
        mOpenMap = findViewById(R.id.open_map)

        if (actionBarTitle != null) {
            supportActionBar?.setTitle(actionBarTitle)
            mUpdate.setText(getString(R.string.submit))
            mUpdate.loadingText = getString(R.string.creating)
            successMessage = getString(R.string.create_success_info)

        } else {
            supportActionBar?.setTitle(getString(R.string.update_address))
            mUpdate.loadingText = getString(R.string.updating)
            successMessage = getString(R.string.update_success_info)
        }

        // Subscriptions exist before any input is set below, so outputs caused by the first values
        // already have receivers.
        bindReactions()
        // Starts disabled; only the formValid stream turns it on.
        mUpdate.setEnabled(false)
        // A click only calls clearInput on the view model input; what follows is reported through
        // the progress, successes, failures and errors streams.
        mUpdate.setOnClickListener {
            updateAddressViewModel.input().clearInput()
        }
        // These four fields are not typed into; tapping any of them opens the search screen, whose
        // result comes back with code 3.
        mProvince.setOnClickListener { openSearchLocation(this) }
        mCity.setOnClickListener { openSearchLocation(this) }
        mDistrict.setOnClickListener { openSearchLocation(this) }
        mPostalCode.setOnClickListener { openSearchLocation(this) }

        // Seeds the ids before any edit; with no address, the address id is null and no area id is
        // set.
        updateAddressViewModel.input().apply {
            this.setAddressId(this@UpdateAddressActivity.address?.id)

            this@UpdateAddressActivity.address?.location?.let {
                this.setAreaId(it.areaId)
            }
        }
        // Each change is revalidated with min_address and max_full_name as bounds; showValidation
        // prints the same bounds in its length message, so both places must change together.
        mAddressName.onChange {
            updateAddressViewModel.input().setAddressName(
                it,
                resources.getInteger(R.integer.min_address),
                resources.getInteger(R.integer.max_full_name)
            )
        }
        mAddressDetail.onChange {
            updateAddressViewModel.input().setAddressDetail(
                it,
                resources.getInteger(R.integer.min_address),
                resources.getInteger(R.integer.max_full_name)
            )
        }

        // These values have already been through the zero-to-null step above, so the view model
        // never gets 0.0 from the intent.
        val lat = address?.location?.latitude
        val long = address?.location?.longitude

        setViewModelLocation(lat, long)

        // With the map permissions already held, the picker opens at once; otherwise the request
        // uses code 3, and onRequestPermissionsResult opens the map if the user grants it.
        mOpenMap.setOnClickListener {
            val permissions = UpdateAddressActivityPermissionsDispatcher.PERMISSION_OPEN_MAP
            if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
                openMap()
            } else {
                ActivityCompat.requestPermissions(this, permissions, 3)
            }
        }

        this.address?.let {
            mAddressName.setText(it.name)
            mAddressDetail.setText(it.detail)
        }

        // Also sends the address's area id to the view model again through fillLocationFields.
        fillLocationFields(this.address?.location)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Starts MapsActivity with the intent's coordinates; its answer comes back in onActivityResult
     * under code 51.
     */
    private fun openMap() {
        Intent(this@UpdateAddressActivity, MapsActivity::class.java).apply {
            this.putExtra("double.latitude", address?.location?.latitude)
            this.putExtra("double.longitude", address?.location?.longitude)
            startActivityForResult(this, 51)
        }

    }

    /**
     * Latitude and longitude are always set together, and null is passed through for an unknown
     * point.
     */
    private fun setViewModelLocation(lat: Double?, long: Double?) {
        updateAddressViewModel.input().let {
            it.setLatitude(lat)
            it.setLongitude(long)
        }

    }

    /**
     * The city field shows districtName, and the district field joins two names, e.g.
     * urbanVillageName "A" and subDistrictName "B" give "A, B"; a null location changes nothing.
     */
    private fun fillLocationFields(location: Location?) {
        location?.let {
            val subDistrict = "${it.urbanVillageName}, ${it.subDistrictName}"
            updateAddressViewModel.input().setAreaId(it.areaId)
            mProvince.setText(it.provinceName)
            mCity.setText(it.districtName)
            mDistrict.setText(subDistrict)
            mPostalCode.setText(it.postalCode)
        }
    }

    /**
     * The lint check is suppressed because lastLocation needs location permission, which the
     * dispatcher checks before it calls this method; internal visibility lets the dispatcher reach
     * it.
     */
    @SuppressLint("MissingPermission")
    internal fun showMarker(lat: Double?, long: Double?) {

        // Clearing first keeps at most one marker on the map across repeated calls.
        mGMap.clear()

        // Both values are needed; the camera then moves to zoom level 16 on the point.
        if (lat != null && long != null) {
            val lokasi = LatLng(lat, long)
            mGMap.addMarker(
                MarkerOptions()
                    .position(
                        lokasi
                    )
            )
            mGMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    lokasi, 16f
                )
            )
        } else {

            // The listener runs on the main thread, so the map is changed from the UI thread; a
            // null last location leaves the map empty with the camera unchanged.
            val mFusedLocationProviderClient = FusedLocationProviderClient(this)
            val task = mFusedLocationProviderClient.lastLocation
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, OnCompleteListener {
                val location = it.result
                val lng = it.result
                if (location != null && lng != null) {
                    val lokasi = LatLng(location.latitude, lng.longitude)
                    mGMap.addMarker(
                        MarkerOptions()
                            .position(
                                lokasi
                            )
                    )
                    mGMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            lokasi, 16f
                        )
                    )
                }
            })

        }
    }

    /**
     * Up acts as back without setting a result, so the caller sees RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Ends every subscription before the activity is torn down, so no stream touches released
        // views.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Each output drives one part of the UI; every error consumer calls Kotlin's error(), which
     * throws IllegalStateException with the throwable's text.
     */
    override fun bindReactions() {
        updateAddressViewModel.output().apply {
            disposables.add(
                addressNameValidation.subscribe(
                    Consumer { this@UpdateAddressActivity.showValidation(mAddressName, it) },
                    Consumer { error(it) })
            )

            disposables.add(
                addressDetailValidation.subscribe(
                    Consumer { this@UpdateAddressActivity.showValidation(mAddressDetail, it) },
                    Consumer { error(it) })
            )

            // Area id problems show on the province field, since the area id is set only through
            // location search.
            disposables.add(
                areaIdValidation.subscribe(
                    Consumer { this@UpdateAddressActivity.showValidation(mProvince, it) },
                    Consumer { error(it) })
            )

            // Latitude and longitude results are consumed without any UI change.
            disposables.add(
                latValidationSource.subscribe(
                    Consumer {  },
                    Consumer { error(it) })
            )

            disposables.add(
                lngValidation.subscribe(
                    Consumer {  },
                    Consumer { error(it) })
            )

            disposables.add(
                formValid.subscribe(
                    Consumer {
                        this@UpdateAddressActivity.mUpdate.setEnabled(it)
                    },
                    Consumer { error(it) })
            )

            // While loading, the button shows the loadingText chosen in onCreate.
            disposables.add(
                progress.subscribe(
                    Consumer {
                        this@UpdateAddressActivity.mUpdate.loading = it
                    },
                    Consumer { error(it) })
            )

            disposables.add(
                updated.subscribe(
                    Consumer {

                    },
                    Consumer { error(it) })
            )

            // The dialog cannot be cancelled, so only OK closes it. With a non-null result, OK
            // returns its content under "bundle.address" and finishes; otherwise the activity
            // stays open.
            disposables.add(
                successes.subscribe(
                    Consumer {
                        val builder = AlertDialog.Builder(this@UpdateAddressActivity)
                        builder.setMessage(successMessage)
                        builder.setPositiveButton(R.string.ok) { _, _ ->
                            if (it != null) {
                                val returnIntent =
                                    Intent().apply { this.putExtra("bundle.address", it.content) }
                                this@UpdateAddressActivity.setResult(
                                    Activity.RESULT_OK,
                                    returnIntent
                                )
                                this@UpdateAddressActivity.finish()
                            }
                        }
                        builder.setCancelable(false)
                        builder.show()
                    },
                    Consumer { error(it) })
            )

            // The second part of the pair lists field errors: "name" and "detail" become inline
            // errors with a capitalized message, and any other parameter shows one alert per
            // error; a null list does nothing.
            disposables.add(
                failures.subscribe(
                    Consumer {
                        it.second?.forEach { fieldError ->
                            when (fieldError.parameter) {
                                "name" -> this@UpdateAddressActivity.mAddressName.error = fieldError.message?.capitalize()
                                "detail" -> this@UpdateAddressActivity.mAddressDetail.error = fieldError.message?.capitalize()
                                else -> MediaSessionCompat.showAlert(
                                    this@UpdateAddressActivity,
                                    getString(R.string.failed_update_address),
                                    fieldError.message,
                                    false
                                )
                            }
                        }
                    },
                    Consumer { error(it) })
            )

            disposables.add(
                errors.subscribe(
                    Consumer {
                        // Shows the failed-update title and message resources together with the
                        // error value.
                        MediaSessionCompat.showError(
                            this@UpdateAddressActivity,
                            R.string.failed_update_address,
                            R.string.failed_update_address_message,
                            it
                        )
                    },
                    Consumer { error(it) })
            )
        }
    }

    /**
     * For example, INVALID_LENGTH shows the min_address to max_full_name range and Empty shows the
     * required message; any other result clears the field's error.
     */
    private fun showValidation(view: EditText, validation: ValidationResult<TextInputValidation>) {
        if (validation is ValidationResult.Failed) {
            when (validation.message) {
                TextInputValidation.INVALID_LENGTH -> view.error = getString(
                    R.string.min_max_value,
                    resources.getInteger(R.integer.min_address),
                    resources.getInteger(R.integer.max_full_name)
                )
                TextInputValidation.INVALID_CHARACTERS -> view.error =
                    getString(R.string.field_can_only_contains_alphabet)
                else -> view.error = getString(R.string.unknown_error)
            }
        } else if (validation is ValidationResult.Empty) {
            view.error = getString(R.string.field_is_required)
        } else view.error = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 3: open map, 4: show marker
        when (requestCode) {
            3 -> {
                if (PermissionUtils.verifyPermissions(*grantResults))
                    openMap()
            }
            4 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    // A grant lets the dispatcher run the deferred showMarker call.
                    UpdateAddressActivityPermissionsDispatcher.pendingRequest?.grant()
                }
                // Cleared whether or not permission was given, so a stale request cannot be
                // granted later.
                UpdateAddressActivityPermissionsDispatcher.pendingRequest = null
            }

        }

    }

    companion object {
        /**
         * Request code 3 matches the branch in onActivityResult that fills the location fields.
         */
        private fun openSearchLocation(activity: UpdateAddressActivity) {
            val intent = Intent(activity, SearchLocationActivity::class.java)
            activity.startActivityForResult(intent, 3)
        }

    }
}
