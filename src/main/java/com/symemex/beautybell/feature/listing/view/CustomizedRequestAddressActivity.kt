/*
 * Collects the address and map position for a customized request, passes them to the view model,
 * and submits the request. The request is an update when a booking arrives in the intent and a
 * create otherwise. onCreate reads the intent extras, binds the view model outputs, builds the
 * address form and seeds the view model inputs. After that, form callbacks and picker results flow
 * into viewModel.input. The latitude and longitude fields keep the map marker and the map picker
 * in step. A successful result is written to the cache and returned to the caller before the
 * activity finishes.
 */
package com.symemex.beautybell.feature.listing.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.commonui.view.base.Reactable
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import com.symemex.beautybell.commonui.view.custom.AddressFormView
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.Location
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.data.model.CustomizeRequestRequest
import com.symemex.beautybell.module.booking.viewmodel.CustomizedRequestAddressViewModel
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
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import javax.inject.Inject

/**
 * The PermissionsDispatcher annotation generates setMapWithPermissionCheck and the two-argument
 * onRequestPermissionsResult helper that this class calls.
 */
@RuntimePermissions
class CustomizedRequestAddressActivity : SplitActivity(), Reactable, OnMapReadyCallback , AddressFormView.Listener {

    /**
     * The view model receives every form value through input and reports validation, loading,
     * results and errors through output.
     */
    @Inject
    lateinit var viewModel: CustomizedRequestAddressViewModel<Detail<Booking>>

    @Inject
    lateinit var tracker: Tracker<EventTrackingRequest, Status>

    /**
     * The cache is keyed by ListRequest, so a returned booking can be inserted or updated under
     * its id.
     */
    @Inject
    lateinit var cache: Cache<ListRequest, Booking>

    /**
     * Nullable because it is created in onCreate only after bindReactions runs; emissions that
     * arrive earlier are ignored by the safe calls.
     */
    private var addressForm: AddressFormView? = null
    private lateinit var mAddressFormLayout: LinearLayout
    private lateinit var mCreateRequest: CustomButton
    private val disposables = CompositeDisposable()
    private lateinit var mOpenMap: ImageView

    private var googleMap: GoogleMap? = null
    /**
     * Carries the fields from the earlier step, read from the "bundle.customize_request" extra,
     * and is null when that extra is missing.
     */
    private var customizeRequest: CustomizeRequestRequest? = null
    /**
     * A non-null booking switches every label, tracking event and error text to the update
     * variants.
     */
    private var booking: Booking? = null
    private lateinit var mApplicationId: String

    /**
     * Both are set in onCreate according to the mode; while they are null, the error and exception
     * subscribers show nothing.
     */
    private var errorTitleRes: Int? = null
    private var errorMessageRes: Int? = null

    /**
     * These are the default coordinates until the map or a picker replaces them, and they are what
     * onMapClicked hands to the map picker.
     */
    private var latitude: Double = -6.21462
    private var longitude: Double = 106.84513

    /**
     * The tracking parameters depend on the mode. In edit mode the booking supplies booking_id,
     * and service_type comes from customizeRequestIdSum or 0 when that is null. Otherwise the
     * first service of customizeRequest gives service_type, and booking_id is added only when
     * passed. For example, a create at step 2 passes null and sends only service_type, while the
     * finish step passes the new id. This path needs at least one service, because first() throws
     * on an empty list.
     */
    private fun trackEvent(context: CustomizedRequestAddressActivity, eventName: String, bookingId: Int?) {
        val booking = context.booking
        if (booking != null) {
            val serviceTypeId: Int = booking.customizeRequestIdSum ?: 0
            val params: Map<String, Any?> = mapOf(
                "booking_id" to booking.bookingId,
                "service_type" to serviceTypeId
            )
            context.tracker.track(eventName, params)
        } else {
            context.customizeRequest?.run {
                if (bookingId != null) {
                    val serviceTypeId = this.customRequestServiceRequests.first().categoryTypeId
                    val params: Map<String, Any?> = mapOf(
                        "booking_id" to bookingId,
                        "service_type" to serviceTypeId
                    )
                    context.tracker.track(eventName, params)
                } else {
                    val serviceTypeId = this.customRequestServiceRequests.first().categoryTypeId
                    val params: Map<String, Any?> = mapOf(
                        "service_type" to serviceTypeId
                    )
                    context.tracker.track(eventName, params)
                }
            }
        }
    }

    /**
     * Only the view model is updated here; the latitude and longitude fields and the map are left
     * for the callers to change.
     */
    fun setLatLng(latitude: Double?, longitude: Double?) {
        viewModel.input.setLat(latitude)
        viewModel.input.setLng(longitude)
    }

    /**
     * Fills the form with the address and copies its area id, address id and coordinates into the
     * view model. A null address changes nothing.
     */
    private fun setAddress2(address: Address?) {
        address?.run {
            addressForm?.address = address
            viewModel.input.setAreaId(address.location.areaId)
            viewModel.input.setAddressId(address.id)
            address.location.run {
                setLatLng(this.latitude, this.longitude)
            }
        }
    }

    /**
     * Each subscription goes into disposables, so all of them are released together in onDestroy.
     * The latitude, longitude and createResult streams are subscribed with empty handlers, so only
     * their error paths act.
     */
    override fun bindReactions() {
        tracker.subscribe()
        disposables.add(
            viewModel.output.addressNameValidation
                .subscribe({ receiptName ->
                    addressForm?.addressName = receiptName
                }) { error(it) }
        )
        disposables.add(
            viewModel.output.addressDetailValidation
                .subscribe({ detailAddress ->
                    addressForm?.addressDetail = detailAddress
                }) { error(it) }
        )
        disposables.add(
            viewModel.output.areaValidation
                .subscribe({ provinceName ->
                    addressForm?.provinceName = provinceName
                }) { error(it) }
        )
        disposables.add(
            viewModel.output.latValidation
                .subscribe({
                }) { error(it) }
        )
        disposables.add(
            viewModel.output.lngValidation
                .subscribe({
                }) { error(it) }
        )
        disposables.add(
            viewModel.output.formValid
                .subscribe({ isEnabled ->
                    mCreateRequest.isEnabled = isEnabled
                }) { error(it) }
        )
        disposables.add(
            viewModel.output.loading
                .subscribe({ isLoading ->
                    mCreateRequest.loading = isLoading
                }) { error(it) }
        )
        disposables.add(
            viewModel.output.createResult
                .subscribe({
                }) { error(it) }
        )
        disposables.add(
            viewModel.output.result
                .subscribe({ onSuccessCreate ->
                    val successMessageRes = booking?.run {
                        R.string.success_update_custom_request
                    } ?: run {
                        R.string.success_create_custom_request
                    }
                    onSuccessCreate?.content?.run {
                        val listRequest = ListRequest(id = this.bookingId)
                        // An already cached booking is updated in place, while a new one is
                        // inserted, so the list keyed by this id stays current either way.
                        if (cache.isCached(listRequest)) {
                            cache.dataSource.update(this)
                        } else {
                            cache.dataSource.insert(this)
                        }
                        val builder = AlertDialog.Builder(this@CustomizedRequestAddressActivity)
                        builder.setMessage(successMessageRes)
                        builder.setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
                            trackEvent(
                                context = this@CustomizedRequestAddressActivity,
                                eventName = booking?.run {
                                    "edit_custom_request_step_finish"
                                } ?: "add_custom_request_step_finish",
                                bookingId = this@run.bookingId
                            )
                            val intent = Intent().apply {
                                putExtra("bundle.booking", this@run)
                            }
                            // The returned booking travels in the "bundle.booking" extra under
                            // result code -2.
                            setResult(-2, intent)
                            finish()
                        }
                        builder.setCancelable(false)
                        builder.show()
                    }
                }) { error(it) }
        )
        disposables.add(
            viewModel.output.errors
                .subscribe({ errorMessages ->
                    errorTitleRes?.let { titleRes ->
                        val builder = AlertDialog.Builder(this@CustomizedRequestAddressActivity)
                        builder.setMessage(titleRes)
                        builder.setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
                            mCreateRequest.loading = false
                        }
                        builder.setCancelable(false)
                        builder.show()
                        errorMessages.second?.run {
                            MediaSessionCompat.showAlert(
                                this@CustomizedRequestAddressActivity,
                                this@CustomizedRequestAddressActivity.getString(
                                    titleRes
                                ),
                                this.joinToString(","),
                                false
                            )
                        }
                    }
                }) { error(it) }
        )
        disposables.add(
            viewModel.output.exceptions
                .subscribe({ error ->
                    val errorMessage: Int? = errorMessageRes
                    val errorTitle: Int? = errorTitleRes
                    if (errorTitle != null && errorMessage != null) {
                        MediaSessionCompat.showError(this, errorTitle, errorMessage, error)
                    }
                }) { error(it) })
    }

    /**
     * The length limits come from integer resources, so the view model checks the name against
     * values the layout side can change.
     */
    override fun onVenueNameChanged(name: String) {
        viewModel.input.setAddressName(
            name,
            resources.getInteger(R.integer.min_address),
            resources.getInteger(R.integer.max_address)
        )
    }

    override fun onAddressDetailChanged(detailName: String) {
        viewModel.input.setAddressDetail(
            detailName,
            resources.getInteger(R.integer.min_detail_address),
            resources.getInteger(R.integer.max_full_name)
        )
    }

    /**
     * The address module has to be loaded before its activity can be started by class name inside
     * mApplicationId. The result returns under request code 3.
     */
    override fun onLocationClick() {
        loadModule(Modules.Address) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Address)
            Intent().setClassName(mApplicationId, "com.symemex.beautybell.feature.address.view.SearchLocationActivity").apply {
                startActivityForResult(this, 3)
            }
        }
    }

    /**
     * The "bundle.is_only_get_result" flag asks the list to return a chosen address, which comes
     * back under request code 4.
     */
    override fun onChooseFromClick() {
        loadModule(Modules.Address) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Address)
            Intent().setClassName(mApplicationId, "com.symemex.beautybell.feature.address.view.AddressListActivity").apply {
                putExtra("bundle.application_id", mApplicationId)
                putExtra("bundle.is_only_get_result", true)
                startActivityForResult(this, 4)
            }
        }
    }

    /**
     * The map picker starts from the current latitude and longitude fields, and its result returns
     * under request code 51.
     */
    private fun onMapClicked() {
        loadModule(Modules.Address) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Address)
            Intent().setClassName(mApplicationId, "com.symemex.beautybell.feature.address.view.MapsActivity").apply {
                putExtra("bundle.application_id", mApplicationId)
                putExtra("double.latitude", latitude)
                putExtra("double.longitude", longitude)
                startActivityForResult(this, 51)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // SplitCompat.install makes the code and resources of split-installed modules available to
        // this activity.
        SplitCompat.install(this)
    }

    /**
     * In create mode, or when the booking has no location, both values are null and setMap falls
     * back to the last known device location.
     */
    override fun onMapReady(map: GoogleMap?) {
        googleMap = map
        val latitude: Double? = booking?.address?.location?.latitude
        val longitude: Double? = booking?.address?.location?.longitude
        setMapWithPermissionCheck(latitude, longitude)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant results to the PermissionsDispatcher helper, which resumes setMap once
        // its permission request has been answered.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    fun setMap(latitude: Double?, longitude: Double?) {
        googleMap?.run {
            clear()
            if (latitude != null && longitude != null) {
                val sydney = LatLng(latitude, longitude)
                this@CustomizedRequestAddressActivity.latitude = latitude
                this@CustomizedRequestAddressActivity.longitude = longitude
                addMarker(
                    MarkerOptions().position(sydney)
                )
                moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 16.0f))
            } else {
                // Falls back to the device's last known location
                FusedLocationProviderClient(this@CustomizedRequestAddressActivity).run {
                    lastLocation
                        .addOnCompleteListener(TaskExecutors.MAIN_THREAD, OnCompleteListener { task ->
                            val location: android.location.Location? = task.getResult()
                            val defaultLatitude: Double? = location?.latitude
                            val defaultLongitude: Double? = location?.longitude
                            if (defaultLatitude != null && defaultLongitude != null) {
                                val sydney = LatLng(defaultLatitude, defaultLongitude)
                                this@CustomizedRequestAddressActivity.latitude = defaultLatitude
                                this@CustomizedRequestAddressActivity.longitude = defaultLongitude
                                addMarker(
                                    MarkerOptions().position(sydney)
                                )
                                moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 16.0f))
                            }
                        })
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 3 sets only the form location and the area id; the map and the stored
        // coordinates are left as they were.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            val result: Location? = data?.getParcelableExtra<Location?>("bundle.location")
            result?.run {
                addressForm?.location = this
                viewModel.input.setAreaId(this.areaId)
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            val result: Address? = data?.getParcelableExtra<Address?>("bundle.address")
            result?.run {
                setAddress2(this)
                setLatLng(this.location.latitude, this.location.longitude)
                // Null coordinates on the chosen address keep the previous field values, while the
                // map call still receives the raw values.
                latitude = this.location.latitude ?: latitude
                longitude = this.location.longitude ?: longitude
                setMapWithPermissionCheck(
                    latitude = this.location.latitude,
                    longitude = this.location.longitude
                )
            }
        } else if (requestCode == 51 && resultCode == Activity.RESULT_OK) {
            // When data is present, a missing extra reads as 0.0 rather than null. When data is
            // null, both locals are null, the fields stay unchanged, and setMap falls back to the
            // device location.
            val latitude: Double? = data?.getDoubleExtra("double.latitude", 0.0)
            val longitude: Double? = data?.getDoubleExtra("double.longitude", 0.0)
            this@CustomizedRequestAddressActivity.latitude = latitude ?: this@CustomizedRequestAddressActivity.latitude
            this@CustomizedRequestAddressActivity.longitude = longitude ?: this@CustomizedRequestAddressActivity.longitude
            setLatLng(latitude = latitude, longitude = longitude)
            setMapWithPermissionCheck(
                latitude = latitude,
                longitude = longitude
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before super.onCreate, so that the injected fields exist for
        // everything that runs from here on.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customized_request_address)

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        // "com.example.app" is used when the caller passes no application id. Every module
        // activity is addressed inside this package.
        mApplicationId = intent.getStringExtra("bundle.application_id") ?: "com.example.app"

        customizeRequest = this.intent?.getParcelableExtra("bundle.customize_request")

        mAddressFormLayout = findViewById(R.id.address_form_layout)
        mCreateRequest = findViewById(R.id.booking)
        mOpenMap = findViewById(R.id.open_map)

        val categoryType: CategoryType? = intent?.getParcelableExtra<CategoryType?>("bundle.category_type")
        booking = intent?.getParcelableExtra<Booking?>("bundle.booking")

        // The labels for the normal and loading states are picked by mode, and they must be set
        // before the first loading emission.
        booking?.run {
            mCreateRequest.text = this@CustomizedRequestAddressActivity.getString(R.string.update_request)
            mCreateRequest.loadingText = this@CustomizedRequestAddressActivity.getString(R.string.on_update_custom_request)
        } ?: run {
            mCreateRequest.text = this@CustomizedRequestAddressActivity.getString(R.string.create_request)
            mCreateRequest.loadingText = this@CustomizedRequestAddressActivity.getString(R.string.on_create_custom_request)
        }

        bindReactions()

        // This is set after the bindings, so the button starts disabled until formValid emits
        // again.
        mCreateRequest.isEnabled = false

        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addressForm = AddressFormView(this@CustomizedRequestAddressActivity).apply {
            this.layoutParams = layoutParams
            listener = this@CustomizedRequestAddressActivity
            mAddressFormLayout.addView(this)
        }

        // setAddressId(null) clears any previous address. In edit mode, the booking block below
        // then sets the id back through setAddress2, so the order of these two blocks matters.
        customizeRequest?.run {
            viewModel.input.setRequestId(this.id)
            viewModel.input.setEventName(this.eventName)
            viewModel.input.setNote(this.note)
            viewModel.input.setStart(this.start)
            viewModel.input.setAddressId(null)
            viewModel.input.setServices(this.customRequestServiceRequests)
        }

        // Along with the error strings, edit mode pre-fills the form from the booking's saved
        // address.
        booking?.run {
            errorTitleRes = R.string.failed_update_custom_request
            errorMessageRes = R.string.failed_update_custom_request_message
            setAddress2(this.address)
        } ?: run {
            errorTitleRes = R.string.failed_create_custom_request
            errorMessageRes = R.string.failed_create_custom_request_message
        }

        // The button only opens a confirmation sheet. The request is sent through
        // viewModel.input.create() only from the sheet's negative action, which serves as the
        // confirm button here.
        mCreateRequest.setOnClickListener {
            trackEvent(
                context = this@CustomizedRequestAddressActivity,
                eventName = booking?.run {
                    "edit_custom_request_step_2"
                } ?: run {
                    "add_custom_request_step_2"
                },
                bookingId = null
            )

            val actionSheet: ActionSheet =
                this@CustomizedRequestAddressActivity.booking?.run {
                    ActionSheet(
                        title = this@CustomizedRequestAddressActivity.getString(R.string.update_custom_request_confirmation),
                        message = this@CustomizedRequestAddressActivity.getString(R.string.update_custom_request_confirmation_message)
                    )
                } ?: run {
                    ActionSheet(
                        title = this@CustomizedRequestAddressActivity.getString(R.string.custom_request_confirmation),
                        message = this@CustomizedRequestAddressActivity.getString(R.string.custom_request_confirmation_message)
                    )
                }
            actionSheet.show(this@CustomizedRequestAddressActivity.supportFragmentManager, "ActionSheet")
            // The label for the negative button is create or update, depending on the mode.
            actionSheet.negativeButtonText = (getString(this@CustomizedRequestAddressActivity.booking?.run {
                R.string.update
            } ?: run {
                R.string.create
            }))
            actionSheet.negativeAction = {
                trackEvent(
                    context = this@CustomizedRequestAddressActivity,
                    eventName = booking?.run {
                        "edit_custom_request_step_3"
                    } ?: run {
                        "add_custom_request_step_3"
                    },
                    bookingId = null
                )
                viewModel.input.create()
                actionSheet.dismiss()
            }
            actionSheet.cancelAction = {
                actionSheet.dismiss()
            }
        }

        mOpenMap.setOnClickListener {
            // Opens the map picker only when location permissions are granted, otherwise requests them
            val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            // With permissions granted the picker opens straight away. Otherwise the request uses
            // code 0, and the user taps again once access is allowed.
            if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
                onMapClicked()
            } else {
                ActivityCompat.requestPermissions(this, permissions, 0)
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onDestroy() {
        // The tracker and the view model subscriptions are released here.
        tracker.dispose()
        // clear() disposes the current subscriptions but leaves the container usable.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when (id) {
            // The toolbar's up button behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
