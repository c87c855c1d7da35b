/*
 * Lets a customer enter a venue address for a cart and place a booking, then takes the booking
 * through payment and confirmation. Edits from AddressFormView and results from the address,
 * location-search and map screens are pushed into CartVenueViewModel inputs. In the other
 * direction, bindReactions subscribes to the view model's outputs to update the form, the booking
 * button and the dialogs. Booking runs as a chain of activity results: the confirmation sheet
 * calls book(), the first booking result opens a payment web page, a successful payment opens
 * BookingConfirmationActivity, and the confirmed booking is returned to the caller before this
 * screen finishes. The map shows one marker whose position is mirrored in the latitude and
 * longitude fields, and PermissionsDispatcher gates the map calls behind location permissions.
 */
package com.symemex.beautybell.feature.booking.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.commonui.view.WebViewActivity
import com.symemex.beautybell.commonui.view.base.Reactable
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import com.symemex.beautybell.commonui.view.custom.AddressFormView
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Cart
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.Location
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.viewmodel.CartVenueViewModel
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.play.core.splitcompat.SplitCompat

import dagger.android.AndroidInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

/**
 * The annotation makes PermissionsDispatcher generate the setMapWithPermissionCheck and
 * onMapClickedWithPermissionCheck wrappers used below, along with the result dispatcher that
 * onRequestPermissionsResult forwards to.
 */
@RuntimePermissions
class CartVenueActivity : SplitActivity(), Reactable, OnMapReadyCallback, AddressFormView.Listener {

    /**
     * Injected by AndroidInjection.inject in onCreate, so it is set before bindReactions
     * subscribes to its outputs.
     */
    @Inject
    lateinit var viewModel: CartVenueViewModel<Detail<Booking>>

    /**
     * Every booking received from viewModel.output.results is inserted into this cache's data
     * source before the payment page opens.
     */
    @Inject
    lateinit var cache: Cache<ListRequest, Booking>

    /**
     * Subscribed in bindReactions and disposed in onDestroy; the booking button reports
     * booking_step_3 and booking_step_4 through it.
     */
    @Inject
    lateinit var tracker: Tracker<EventTrackingRequest, Status>

    /**
     * Read from the launching intent and sent both to the view model and, after a successful
     * payment, to BookingConfirmationActivity.
     */
    private var cart: Cart? = null
    private var eventName: String? = null
    private var eventStart: String? = null
    /**
     * Holds the latest booking result, so it can be forwarded to the confirmation screen or
     * returned to the caller when the payment screen closes.
     */
    private var bookingDetail: Detail<Booking>? = null
    private lateinit var mAddressFormView: AddressFormView
    private lateinit var mBookingButton: CustomButton
    private lateinit var mAddressFormLayout: LinearLayout
    private lateinit var mOpenMap: ImageView
    private var googleMap: GoogleMap? = null
    /**
     * Used as the package name when the Address module activities are started by class-name
     * string.
     */
    private lateinit var mApplicationId: String
    /**
     * Starting coordinates sent to the map picker. They are replaced whenever setMap places a
     * marker or a map or address result comes back.
     */
    private var latitude: Double = -6.21462
    private var longitude: Double = 106.84513
    /**
     * Holds every output subscription so that onDestroy can release them together.
     */
    private val disposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Installs SplitCompat on this activity so that code and resources from split modules can
        // be reached from it.
        SplitCompat.install(this)
    }

    /**
     * A failure on any of these streams is rethrown as IllegalStateException; only values reach
     * the UI handlers.
     */
    override fun bindReactions() {
        tracker.subscribe()

        disposables.add(viewModel.output.addressNameValidation
                .subscribe({ mAddressFormView.addressName = it }, {
                    throw IllegalStateException(it.toString())
                }))

        disposables.add(viewModel.output.addressDetailValidation
                .subscribe({ mAddressFormView.addressDetail = it }, {
                    throw IllegalStateException(it.toString())
                }))

        disposables.add(viewModel.output.areaIdValidation
                .subscribe({ mAddressFormView.provinceName = it }, {
                    throw IllegalStateException(it.toString())
                }))

        // The lat and lng validations are subscribed to, but their values are not shown in the
        // form.
        disposables.add(viewModel.output.latValidation
                .subscribe({ }, {
                    throw IllegalStateException(it.toString())
                }))

        disposables.add(viewModel.output.lngValidation
                .subscribe({ }, {
                    throw IllegalStateException(it.toString())
                }))

        // Drives the button that onCreate disables at first, so it stays disabled until this
        // stream emits true.
        disposables.add(viewModel.output.bookEnabled
                .subscribe({ mBookingButton.isEnabled = it }, {
                    throw IllegalStateException(it.toString())
                }))

        disposables.add(viewModel.output.loading
                .subscribe({ mBookingButton.loading = it }, {
                    throw IllegalStateException(it.toString())
                }))

        disposables.add(viewModel.output.booked
                .subscribe({ }, {
                    throw IllegalStateException(it.toString())
                }))

        // A booking result is stored, cached and, if it carries invoices, sent on to the payment
        // web page whose result arrives as BOOKING_REQUEST.
        disposables.add(viewModel.output.results
                .subscribe({
                    bookingDetail = it
                    it?.content?.let { cache.dataSource.insert(it) }
                    // Only the first invoice is read. An empty invoices list opens no payment
                    // page.
                    it?.content?.paymentSummary?.invoices?.takeIf { list -> list.isNotEmpty() }?.let { invoices ->
                        val title = getString(R.string.payment)
                        // The invoice URL and its redirect values are passed under the extra keys
                        // WebViewActivity reads.
                        val fileName = invoices[0].providerInvoiceUrl
                        val failureParameter = invoices[0].providerInvoiceCreateRequest.failureRedirect
                        val successParameter = invoices[0].providerInvoiceCreateRequest.successRedirect
                        val intent = Intent(this, WebViewActivity::class.java)
                        intent.putExtra("bundle.title", title)
                        intent.putExtra("bundle.file_name", fileName)
                        intent.putExtra("bundle.failure_parameter", failureParameter)
                        intent.putExtra("bundle.success_parameter", successParameter)
                        // The back button is hidden and a later button is shown, so leaving
                        // payment returns a non-OK result that the BOOKING_REQUEST branch handles.
                        intent.putExtra("bundle.show_back_button", false)
                        intent.putExtra("bundle.show_later_button", true)
                        startActivityForResult(intent, BOOKING_REQUEST)
                    }
                }, {
                    throw IllegalStateException(it.toString())
                }))

        // Each error shows a blocking dialog that can only be closed with OK. If the pair's second
        // item is present, its entries are joined with commas and shown through showAlert under
        // the failed-booking title.
        disposables.add(viewModel.output.errors
                .subscribe({
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(R.string.failed_create_booking_message)
                    builder.setPositiveButton(R.string.ok) { _, _ ->

                    }
                    builder.setCancelable(false)
                    builder.show()
                    it.second?.run {
                        val text = getString(R.string.failed_create_booking)
                        MediaSessionCompat.showAlert(this@CartVenueActivity, text, joinToString(","), false)
                    }
                }, {
                    throw IllegalStateException(it.toString())
                }))

        disposables.add(viewModel.output.exceptions
                .subscribe({
                    // Each exception goes to showError with the failed-booking title and message
                    // resources.
                    MediaSessionCompat.showError(this, R.string.failed_create_booking, R.string.failed_create_booking_message, it)
                }, {
                    throw IllegalStateException(it.toString())
                }))
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // With no coordinates yet, the first map render places the marker at the device's last
        // known location, once permission is granted.
        setMapWithPermissionCheck(null, null)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the PermissionsDispatcher-generated handler, which runs or skips the pending
        // setMap or onMapClicked call.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch matches one request code from the companion object. Every branch except
        // BOOKING_REQUEST also requires RESULT_OK; other results fall through and are ignored.
        when {
            requestCode == SEARCH_LOCATION_REQUEST && resultCode == Activity.RESULT_OK -> {
                // A picked search location fills the form and sends its area id to the view model.
                val location = data?.getParcelableExtra<Location?>("bundle.location")
                location?.run {
                    this@CartVenueActivity.mAddressFormView.location = this
                    viewModel.input.setAreaId(this.areaId)
                    viewModel.input.setAreaId(this.areaId)
                }
            }
            requestCode == SEARCH_LOCATION_ADDRESS_REQUEST && resultCode == Activity.RESULT_OK -> {
                // A saved address fills the form and sets the area id, the address id and the
                // view-model coordinates, and it also moves the local fields and the map marker.
                val address = data?.getParcelableExtra<Address>("bundle.address")
                address?.run {
                    this@CartVenueActivity.mAddressFormView.address = this
                    viewModel.input.setAreaId(this.location.areaId)
                    viewModel.input.setAddressId(this.id)
                    updateLocation(this.location.latitude, this.location.longitude)
                    this.location.latitude?.run {
                        this@CartVenueActivity.latitude = this.toDouble()
                    }
                    this.location.longitude?.run {
                        this@CartVenueActivity.longitude = this.toDouble()
                    }
                    setMapWithPermissionCheck(this.location.latitude, this.location.longitude)
                }
            }
            // The confirmed booking is sent back to whoever started this activity, and this screen
            // closes.
            requestCode == BOOKING_CONFIRMATION_REQUEST && resultCode == Activity.RESULT_OK -> {
                val booking = data?.getParcelableExtra<Booking?>("bundle.booking")
                booking?.run {
                    val intent = Intent()
                    intent.putExtra("bundle.booking", booking)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            requestCode == MAP_LOCATION_REQUEST && resultCode == Activity.RESULT_OK -> {
                // Missing extras fall back to 0.0, so latitude is null only when data itself is
                // null; in that case setMap falls back to the device location.
                val latitude = data?.getDoubleExtra("double.latitude", 0.0)
                val longitude = data?.getDoubleExtra("double.longitude", 0.0)
                latitude?.run {
                    this@CartVenueActivity.latitude = this
                }
                longitude?.run {
                    this@CartVenueActivity.longitude = this
                }
                updateLocation(latitude, longitude)
                setMapWithPermissionCheck(latitude, longitude)
            }
            // This branch runs for every result code. RESULT_OK moves on to confirmation. Any
            // other code returns the booking so far to the caller, but only when a booking with
            // content exists; otherwise the screen stays open.
            requestCode == BOOKING_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    val intent = Intent(this, BookingConfirmationActivity::class.java)
                    intent.putExtra("bundle.cart", cart)
                    intent.putExtra("bundle.booking", bookingDetail)
                    startActivityForResult(intent, BOOKING_CONFIRMATION_REQUEST)
                } else {
                    this.bookingDetail?.content?.let {
                        val intent = Intent()
                        intent.putExtra("bundle.booking", it)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate and before bindReactions reads the injected
        // fields.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_venue)
        // The map is delivered asynchronously to onMapReady, so googleMap stays null until then,
        // and setMap does nothing in the meantime.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        mApplicationId = intent.getStringExtra("bundle.application_id")
        mBookingButton = findViewById(R.id.booking)
        mAddressFormLayout = findViewById(R.id.address_form_layout)
        mOpenMap = findViewById(R.id.open_map)
        bindReactions()
        mBookingButton.isEnabled = false
        cart = intent?.getParcelableExtra("bundle.cart")
        eventName = intent?.getStringExtra("bundle.event_name")
        eventStart = intent?.getStringExtra("bundle.event_start")
        eventName?.run {
            viewModel.input.trackEvent(this)
        }
        // The address id starts as null, and it changes only when an address is picked from the
        // saved list.
        viewModel.input.setStart(eventStart)
        viewModel.input.setAddressId(null)
        cart?.run {
            viewModel.input.setCart(this)
        }
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Tapping Book only opens a confirmation sheet and tracks booking_step_3. The view model's
        // book() runs only when the sheet's go-to-payment action is chosen, which also tracks
        // booking_step_4.
        mBookingButton.setOnClickListener {
            val sheet = ActionSheet(getString(R.string.booking_confirmation), getString(R.string.booking_confirmation_message))
            sheet.show(supportFragmentManager, "ActionSheet")
            sheet.negativeButtonText = getString(R.string.go_to_payment)
            sheet.negativeAction = {
                viewModel.input.book()
                sheet.dismiss()
                cart?.run {
                    tracker.track("booking_step_4", mapOf("artisan_id" to id, "service_list" to serviceNames()))
                }
            }
            sheet.cancelAction = {
                sheet.dismiss()
            }
            cart?.run {
                tracker.track("booking_step_3", mapOf("artisan_id" to id, "service_list" to serviceNames()))
            }
        }
        // The form is built in code and added to the layout container, with this activity as its
        // listener for name, detail and location events.
        mAddressFormView = AddressFormView(this)
        mAddressFormView.setLayoutParams(params)
        mAddressFormView.listener = this
        mAddressFormLayout.addView(mAddressFormView)
        mOpenMap.setOnClickListener {
            // Goes through the generated permission check, so the map picker opens only once
            // location permission is granted.
            onMapClickedWithPermissionCheck()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onDestroy() {
        // Releases the output subscriptions and the tracker that bindReactions subscribed.
        disposables.dispose()
        tracker.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The action bar's up arrow acts the same as the back button.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onVenueNameChanged(name: String) {
        // The text is sent with min and max bounds from integer resources, and the view model
        // reports back through addressNameValidation.
        viewModel.input.setAddressName(name, resources.getInteger(R.integer.min_address), resources.getInteger(R.integer.max_address))
    }

    override fun onAddressDetailChanged(detail: String) {
        viewModel.input.setAddressDetail(detail, resources.getInteger(R.integer.min_detail_address), resources.getInteger(R.integer.max_full_name))
    }

    override fun onLocationClick() {
        // The target activities live in the Address module. Each one is addressed by a class-name
        // string under mApplicationId, and the intent is built inside the loadModule block.
        loadModule(Modules.Address) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Address)
            val intent = Intent()
                    .setClassName(mApplicationId,
                            "com.symemex.beautybell.feature.address.view.SearchLocationActivity")
            startActivityForResult(intent, SEARCH_LOCATION_REQUEST)
        }
    }

    override fun onChooseFromClick() {
        loadModule(Modules.Address) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Address)
            val intent = Intent()
                    .setClassName(mApplicationId,
                            "com.symemex.beautybell.feature.address.view.AddressListActivity")
            intent.putExtra("bundle.application_id", mApplicationId)
            // The chosen address comes back under bundle.address with
            // SEARCH_LOCATION_ADDRESS_REQUEST.
            intent.putExtra("bundle.is_only_get_result", true)
            startActivityForResult(intent, SEARCH_LOCATION_ADDRESS_REQUEST)
        }
    }

    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    internal fun onMapClicked() {
        loadModule(Modules.Address) {
            MediaSessionCompat.moduleLoader(this).load(Modules.Address)
            val intent = Intent()
                    .setClassName(mApplicationId,
                            "com.symemex.beautybell.feature.address.view.MapsActivity")
            intent.putExtra("bundle.application_id", mApplicationId)
            // The current coordinates go to the map screen, which returns new ones as double
            // extras under MAP_LOCATION_REQUEST.
            intent.putExtra("double.latitude", latitude)
            intent.putExtra("double.longitude", longitude)
            startActivityForResult(intent, MAP_LOCATION_REQUEST)
        }
    }

    // Without coordinates the marker is placed on the device's last known location.
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    internal fun setMap(latitude: Double?, longitude: Double?) {
        // Nothing happens before onMapReady has stored the map. The clear call removes the
        // previous marker, so at most one marker is shown.
        googleMap?.run {
            clear()
            if (latitude != null && longitude != null) {
                val location = LatLng(latitude, longitude)
                this@CartVenueActivity.latitude = latitude
                this@CartVenueActivity.longitude = longitude
                val markerOptions = MarkerOptions()
                markerOptions.position(location)
                addMarker(markerOptions)
                // For example, setMap(1.5, 2.5) stores 1.5 and 2.5 in the fields, puts the marker
                // there and centres the camera at zoom 16.
                moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f))
            } else {
                // The device fix updates only the local fields used by the map picker; it is not
                // sent to the view model's setLat or setLng.
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this@CartVenueActivity)
                fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                    val currentLatitude = task.result?.latitude
                    val currentLongitude = task.result?.longitude
                    // If the last location is null, no marker is added and the fields keep their
                    // earlier values.
                    if (currentLatitude != null && currentLongitude != null) {
                        val location = LatLng(currentLatitude, currentLongitude)
                        this@CartVenueActivity.latitude = currentLatitude
                        this@CartVenueActivity.longitude = currentLongitude
                        val markerOptions = MarkerOptions()
                        markerOptions.position(location)
                        addMarker(markerOptions)
                        moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f))
                    }
                }
            }
        }
    }

    /**
     * Sends the coordinates to the view model, which validates them through latValidation and
     * lngValidation.
     */
    private fun updateLocation(latitude: Double?, longitude: Double?) {
        viewModel.input.setLat(latitude)
        viewModel.input.setLng(longitude)
    }

    /**
     * These request codes route onActivityResult, so each one must stay distinct.
     */
    companion object {
        private const val SEARCH_LOCATION_REQUEST = 3
        private const val SEARCH_LOCATION_ADDRESS_REQUEST = 4
        private const val BOOKING_CONFIRMATION_REQUEST = 5
        private const val MAP_LOCATION_REQUEST = 51
        private const val BOOKING_REQUEST = 57
    }
}
