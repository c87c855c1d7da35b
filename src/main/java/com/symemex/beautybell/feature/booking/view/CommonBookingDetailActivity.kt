/*
 * Drives a booking detail screen from view-model streams. onCreate injects dependencies,
 * subscribes to the outputs in bindReactions, reads the intent extras and calls load, which
 * requests the booking and its payment summary together. The booking answer fills views and
 * listeners in bindBooking and may start the bids and refund requests; the payment answer goes to
 * bindPayment; both end in showPaymentButton because either may arrive first. Status-changing
 * requests answer with the updated booking, which is rebound and set as the activity result, and
 * any result from a started screen runs load again; onDestroy ends every subscription.
 */
package com.symemex.beautybell.feature.booking.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.commonui.view.WebViewActivity
import com.symemex.beautybell.commonui.view.base.Reactable
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Bid
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.BookingStatus
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.PaymentSummary
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.data.model.BookingComplaint
import com.symemex.beautybell.module.booking.data.model.BookingStatusRequest
import com.symemex.beautybell.module.booking.data.model.CheckAvailabilityRequest
import com.symemex.beautybell.module.booking.data.model.GetPaymentRequest
import com.symemex.beautybell.module.booking.viewmodel.BookingComplaintViewModel
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.play.core.splitcompat.SplitCompat
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

/**
 * Booking detail, for customer and artisan alike. Loads the booking named by "bundle.id" and its
 * payment summary; the contact, directions, profile, review, complaint, passcode, bid and cancel
 * actions are the CommonBookingDetailActivity* classes beside it.
 */
class CommonBookingDetailActivity : SplitActivity(), Reactable, ComplainActionSheet.Listener {

    /**
     * Takes a ListRequest naming the booking; each response's item.content is the Booking that
     * bindBooking shows.
     */
    @Inject lateinit var detailViewModel: ViewModel<ListRequest, Detail<Booking>>
    /**
     * Keyed by the plain booking id; its summary feeds bindPayment.
     */
    @Inject lateinit var paymentViewModel: ViewModel<Int, Detail<PaymentSummary>>
    @Inject lateinit var customRequestPaymentViewModel: ViewModel<GetPaymentRequest, Detail<PaymentSummary>>
    /**
     * Asked only when the bound booking's payment status is READY_FOR_REFUND; its answer reveals
     * the refund row.
     */
    @Inject lateinit var paymentRefundViewModel: ViewModel<GetPaymentRequest, Detail<PaymentSummary>>
    /**
     * Asked only for custom requests that are open or in bidding; its items become the rows of the
     * bids list.
     */
    @Inject lateinit var bidsViewModel: ViewModel<ListRequest, DataList<Bid>>
    @Inject lateinit var cache: Cache<ListRequest, Booking>
    /**
     * This and the next three view models all answer with the updated Booking, and bindReactions
     * treats their answers alike.
     */
    @Inject lateinit var setBookingStatusViewModel: ViewModel<Pair<BookingStatusRequest, CheckAvailabilityRequest?>, Detail<Booking>>
    @Inject lateinit var acceptCustomRequestViewModel: ViewModel<BookingStatusRequest, Detail<Booking>>
    @Inject lateinit var customRequestBidViewModel: ViewModel<Pair<BookingStatusRequest, CheckAvailabilityRequest?>, Detail<Booking>>
    @Inject lateinit var cancelCustomRequestBidViewModel: ViewModel<BookingStatusRequest, Detail<Booking>>
    /**
     * Takes the complaint text and booking id, reports whether the text is valid and sends it; its
     * streams are handled at the end of bindReactions.
     */
    @Inject lateinit var bookingComplaintViewModel: BookingComplaintViewModel<Detail<BookingComplaint>>
    @Inject lateinit var locale: Locale
    @Inject lateinit var tracker: Tracker<EventTrackingRequest, Status>

    /**
     * Collects every subscription from bindReactions; onDestroy disposes them so no callback
     * touches the views of a destroyed activity.
     */
    private val disposables = CompositeDisposable()

    /**
     * The last booking bound, null until the first detail answer; the menu, the payment button and
     * the bid actions read it.
     */
    var booking: Booking? = null
    /**
     * The last payment summary, null until paymentViewModel answers; showPaymentButton keeps the
     * button hidden while it is null.
     */
    private var payment: PaymentSummary? = null
    /**
     * An id of 0, or no extra at all, is kept as null; 12 stays 12.
     */
    var beauticianId: Int? = null
    var isArtisan: Boolean = false
    /**
     * 0 when the intent has no bundle.id; load still sends it.
     */
    private var bookingId: Int = 0
    /**
     * Set in onCreate from bundle.application_id, or this app's package name when that extra is
     * absent.
     */
    private lateinit var applicationId: String

    /**
     * These three views are looked up once in onCreate, after setContentView; reading them before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var mTotalServiceFee: CurrencyTextView
    lateinit var passcode: TextView
    lateinit var getDirectionView: View
    /**
     * Read with safe calls, so validity and result events that arrive with no sheet open do
     * nothing.
     */
    var complainSheet: ComplainActionSheet? = null
    var mBeautyBellDialog: AlertDialog? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Installed after super so this activity can use code and resources from installed split
        // modules.
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and bindReactions, which reads the lateinit view
        // models; reading one before injection throws.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Subscribed before the first request, so the first result is not missed.
        bindReactions()
        setContentView(R.layout.activity_booking_detail)

        bookingId = intent.getIntExtra("bundle.id", 0)
        beauticianId = intent.getIntExtra("bundle.beautician", 0).takeIf { it != 0 }
        isArtisan = intent.getBooleanExtra("bundle.is_artisan", false)
        applicationId = intent.getStringExtra("bundle.application_id") ?: packageName

        mTotalServiceFee = findViewById(R.id.total_service_fee)
        passcode = findViewById(R.id.passcode)
        getDirectionView = findViewById(R.id.get_direction)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        load()
    }

    /**
     * Called from onCreate, after a complaint succeeds and on every activity result, so each of
     * those refreshes both the booking and the payment summary, whose answers arrive
     * independently.
     */
    private fun load() {
        detailViewModel.input.submitRequest(Optional.Some(ListRequest(bookingId, forceReload = true)))
        paymentViewModel.input.submitRequest(Optional.Some(bookingId))
    }

    override fun bindReactions() {
        // Errors on any stream go to exception, which shows the generic failure with the
        // throwable.
        disposables.add(detailViewModel.output.responseStream.subscribe({ bindBooking(it.item.content) }, ::exception))
        // A failed status report on the detail request raises the load-failed alert.
        disposables.add(detailViewModel.output.status.subscribe(CommonBookingDetailActivityLoadFailedAlert(this)))
        disposables.add(detailViewModel.output.errors.subscribe(::exception, ::exception))

        disposables.add(paymentViewModel.output.responseStream.subscribe(::bindPayment, ::exception))
        // The refund row stays hidden until a refund summary arrives; its click listener receives
        // that response.
        disposables.add(paymentRefundViewModel.output.responseStream.subscribe({
            findViewById<View>(R.id.refund).apply {
                visibility = View.VISIBLE
                setOnClickListener(ResultGetRefundClickListener(this@CommonBookingDetailActivity, it))
            }
        }, ::exception))
        // An answer here opens the payment page at once, with the payment redirect parameters.
        disposables.add(customRequestPaymentViewModel.output.responseStream.subscribe({ showPaymentPage(it.item, isPayment = true, isRefund = false) }, ::exception))
        // A null item list counts as empty, which clears the bid rows.
        disposables.add(bidsViewModel.output.responseStream.subscribe({ bindBids(it.item.items ?: emptyList()) }, ::exception))

        // Every status change answers with the updated booking.
        listOf(setBookingStatusViewModel.output.responseStream, customRequestBidViewModel.output.responseStream,
                cancelCustomRequestBidViewModel.output.responseStream, acceptCustomRequestViewModel.output.responseStream).forEach {
            // The updated booking goes back to the caller with RESULT_OK, each answer replacing
            // the last, before the screen is rebound with it.
            disposables.add(it.subscribe({ response ->
                setResult(Activity.RESULT_OK, Intent().putExtra("bundle.booking", response.item.content))
                bindBooking(response.item.content)
            }, ::exception))
        }
        listOf(setBookingStatusViewModel.output.status, customRequestBidViewModel.output.status,
                cancelCustomRequestBidViewModel.output.status, customRequestPaymentViewModel.output.status).forEach {
            // A failed status shows its message in an alert; the screen and current booking stay
            // as they are.
            disposables.add(it.subscribe({ failed -> MediaSessionCompat.showAlert(this, getString(R.string.load_failed), failed.message, false) }, ::exception))
        }

        bookingComplaintViewModel.output.let {
            disposables.add(it.submissions.subscribe({ }, ::exception))
            // The send button follows the validity of the last complaint text passed in
            // onReasonEntered.
            disposables.add(it.validity.subscribe({ valid -> complainSheet?.sendButton?.isEnabled = valid }, ::exception))
            disposables.add(it.results.subscribe({
                // A complaint accepted by the server closes the sheet and reloads, so the new
                // booking status shows.
                complainSheet?.dismiss()
                load()
            }, ::exception))
            // failed.first may be null, leaving the alert without a message.
            disposables.add(it.failures.subscribe({ failed -> MediaSessionCompat.showAlert(this, getString(R.string.load_failed), failed.first?.message, false) }, ::exception))
            disposables.add(it.exceptions.subscribe(::exception, ::exception))
        }
    }

    /**
     * Shows the standard load-failed error for any throwable from the streams.
     */
    private fun exception(e: Throwable) {
        MediaSessionCompat.showError(this, R.string.load_failed, R.string.load_failed_message, e)
    }

    private fun bindBooking(booking: Booking) {
        this.booking = booking
        // Points the complaint view model at this booking first, so a complaint sent from the
        // sheet targets the booking on screen.
        bookingComplaintViewModel.input.setBookingId(booking.bookingId)
        findViewById<TextView>(R.id.name).text = booking.name
        findViewById<TextView>(R.id.booking_id).text = booking.invoice
        findViewById<TextView>(R.id.booking_status).text = MediaSessionCompat.bookingStatusText(booking, this)
        findViewById<TextView>(R.id.payment_status).text = booking.paymentStatusLabel
        findViewById<TextView>(R.id.start).text = MediaSessionCompat.formatDate(booking.startDate, getString(R.string.E_dd_MMMM_yyyy_HH_mm))
        // When bookingServiceNames is null the custom request's service names are shown instead.
        findViewById<TextView>(R.id.service_type).text = booking.bookingServiceNames ?: booking.customizeRequestServiceNames
        findViewById<TextView>(R.id.event_venue).text = booking.address.detail
        // The artisan sees the customer's name and the customer sees the artisan's; a booking with
        // no artisan yet shows empty text.
        findViewById<TextView>(R.id.client_name).text = if (isArtisan) booking.customer.name else booking.artisan?.name
        // A null total leaves the previous amount in place.
        booking.totalPrice?.let { mTotalServiceFee.setAmount(it, true, "") }

        // Listeners are set again on each bind because they capture this booking; an older
        // listener would act on stale data.
        findViewById<View>(R.id.artisan_layout).setOnClickListener(CommonBookingDetailActivityArtisanProfileClick(this, booking))
        findViewById<View>(R.id.contact).setOnClickListener(CommonBookingDetailActivityContactClick(this, booking))
        findViewById<View>(R.id.review).apply {
            // For example a completed booking with no review shows the button to the customer,
            // while the artisan never sees it.
            visibility = if (booking.isCompleted() && !booking.hasReview && !isArtisan) View.VISIBLE else View.GONE
            setOnClickListener(CommonBookingDetailActivityReviewClick(this@CommonBookingDetailActivity, booking))
        }
        findViewById<View>(R.id.complaint).apply {
            // A completed booking, one in complaint, or one settled for the customer shows the
            // complaint button, to either side.
            visibility = if (booking.isCompleted() || booking.status == BookingStatus.COMPLAINT
                    || booking.status == BookingStatus.SETTLED_FOR_CUSTOMER) View.VISIBLE else View.GONE
            setOnClickListener(CommonBookingDetailActivityComplaintClick(this@CommonBookingDetailActivity, booking))
        }
        findViewById<View>(R.id.passcode_layout).setOnClickListener(CommonBookingDetailActivityPasscodeClick(this))
        val latitude = booking.address.location.latitude
        val longitude = booking.address.location.longitude
        // With either coordinate null no listener is set on this pass.
        if (latitude != null && longitude != null) {
            getDirectionView.setOnClickListener(CommonBookingDetailActivityGetDirectionClick(latitude, longitude, this))
        }
        // Only an open or bidding custom request fetches bids; any other booking clears the list,
        // so rows from an earlier state do not linger.
        if (booking.isCustom && (booking.isOpen() || booking.isBid())) {
            bidsViewModel.input.submitRequest(Optional.Some(ListRequest(booking.bookingId, forceReload = true)))
        } else {
            bindBids(emptyList())
        }
        // Only a booking ready for refund asks for the refund summary.
        if (booking.paymentStatus == Booking.PaymentStatus.READY_FOR_REFUND) {
            paymentRefundViewModel.input.submitRequest(Optional.Some(GetPaymentRequest(booking.bookingId)))
        }
        // Rechecks the payment button now that the booking is known, and invalidateOptionsMenu
        // reruns onCreateOptionsMenu so cancel and edit follow the new status.
        showPaymentButton()
        invalidateOptionsMenu()
    }

    private fun bindPayment(response: ServiceResponse<Int, Detail<PaymentSummary>>) {
        payment = response.item.content
        // The last invoice is taken as the current one; a null or empty list leaves the payment
        // fields unset.
        val invoice = response.item.content.invoices?.lastOrNull()
        // An invoice not paid yet has no channel and method.
        findViewById<TextView>(R.id.payment_method).text = invoice?.takeIf { it.paymentChannel != null && it.paymentMethod != null }?.channelLabel
        // toPlainString avoids exponent form, so 1E+5 is shown as "100000".
        invoice?.paymentPaidAmount?.let { findViewById<CurrencyTextView>(R.id.payment_amount).setAmount(it.toPlainString(), false, "") }
        // The listener keeps this response; a later summary sets a new listener with its own
        // response.
        findViewById<View>(R.id.payment).setOnClickListener(ResultGetPaymentClickListener(this@CommonBookingDetailActivity, response))
        showPaymentButton()
        val refund = response.item.content.refund?.firstOrNull()
        // The passcode row shows only when the first refund carries a payout passcode.
        findViewById<View>(R.id.passcode_layout).visibility = if (refund?.providerPayoutPasscode != null) View.VISIBLE else View.GONE
        passcode.text = refund?.providerPayoutPasscode
    }

    /** "Go to payment" shows while the booking (its own answer, which may come after the payment's) waits for its invoice to be paid. */
    private fun showPaymentButton() {
        // For example a PENDING booking whose last invoice has a URL shows the button; if the
        // booking has not arrived yet it stays hidden until bindBooking calls this again.
        val pending = booking?.paymentStatus == Booking.PaymentStatus.PENDING && payment?.invoices?.lastOrNull()?.providerInvoiceUrl != null
        findViewById<View>(R.id.payment).visibility = if (pending) View.VISIBLE else View.GONE
    }

    private fun bindBids(bids: List<Bid>) {
        val list = findViewById<LinearLayout>(R.id.bids)
        // Old rows go first, so repeated answers do not stack duplicates.
        list.removeAllViews()
        bids.forEach { bid ->
            val row = LayoutInflater.from(this).inflate(R.layout.view_bid_item, list, false)
            row.findViewById<TextView>(R.id.name).text = bid.artisan.name
            // A bid with no price keeps the layout's default amount.
            bid.price?.let { row.findViewById<CurrencyTextView>(R.id.service_fee).setAmount(it.toPlainString(), false, "") }
            row.findViewById<View>(R.id.action_button).setOnClickListener {
                val actionSheet = ActionSheet(getString(R.string.accept_bid_confirmation), getString(R.string.accept_bid_confirmation_message))
                actionSheet.negativeButtonText = getString(R.string.go_to_payment)
                // booking is set here, since bids are only requested from bindBooking after it
                // assigns booking.
                actionSheet.negativeAction = AcceptArtisanAction(booking!!, actionSheet, this, bid.artisan)
                actionSheet.cancelAction = AcceptArtisanDismissAction(actionSheet)
                actionSheet.show(supportFragmentManager, "ActionSheet")
            }
            list.addView(row)
        }
    }

    /**
     * Either the bundle.application_id extra or this app's own package name.
     */
    fun getApplicationId(): String = applicationId

    fun callPhone(phone: String) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it startActivity
        // throws SecurityException.
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
    }

    fun sendSms(phone: String) {
        // smsto opens a messaging app with the number filled in; nothing is sent until the user
        // sends it.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")))
    }

    /**
     * Payment opens the last invoice's page, refund the first refund's payout page, in the web view.
     */
    fun showPaymentPage(detail: Detail<*>, isPayment: Boolean, isRefund: Boolean) {
        // content must be a PaymentSummary, or this cast throws ClassCastException.
        val summary = detail.content as PaymentSummary
        val invoice = summary.invoices?.lastOrNull()
        // With isRefund the first refund's payout URL is used, otherwise the last invoice's page;
        // isPayment only picks the title and the redirect extras.
        val url = if (isRefund) summary.refund?.firstOrNull()?.providerPayoutUrl else invoice?.providerInvoiceUrl
        // No URL shows a failure dialog and starts nothing.
        if (url == null) {
            AlertDialog.Builder(this).setTitle(R.string.load_failed).setMessage(R.string.load_failed_message)
                    .setPositiveButton(R.string.ok, CommonBookingDetailActivityUnableFindUrlOk).show()
            return
        }
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("bundle.title", getString(if (isPayment) R.string.payment else R.string.refund))
        intent.putExtra("bundle.file_name", url)
        if (isPayment) {
            // Only payments pass the success and failure redirects, which are null when the
            // invoice has no create request.
            intent.putExtra("bundle.success_parameter", invoice?.providerInvoiceCreateRequest?.successRedirect)
            intent.putExtra("bundle.failure_parameter", invoice?.providerInvoiceCreateRequest?.failureRedirect)
        }
        // Request code 57 is not checked on return; every result reloads the screen.
        startActivityForResult(intent, 57)
    }

    /**
     * Neither the request code nor the result code is checked, so a cancelled screen reloads too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Payment, review, profile and request edits may all change the booking.
        load()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 2 resumes a pending call and 3 a pending SMS; any other code has nothing
        // pending.
        val pending = if (requestCode == 2) PENDING_CALL_PHONE else if (requestCode == 3) PENDING_SEND_SMS else null
        // An empty permissions array, as when the request is cancelled, grants nothing; grant
        // state is rechecked with checkSelfPermission rather than read from grantResults.
        if (permissions.isNotEmpty() && permissions.all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            pending?.grant()
        }
        // The pending action is cleared whether or not it ran, so a later grant cannot replay it.
        if (requestCode == 2) PENDING_CALL_PHONE = null else if (requestCode == 3) PENDING_SEND_SMS = null
    }

    override fun onReasonEntered(reason: String) {
        // The minimum and maximum lengths come from resources and go with each text so the view
        // model can judge its validity.
        bookingComplaintViewModel.input.setComplaint(reason, resources.getInteger(R.integer.min_complaint), resources.getInteger(R.integer.max_complaint))
    }

    override fun onSendClicked() {
        bookingComplaintViewModel.input.create()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_booking_detail, menu)
        // Copied to a local val so the null check smart-casts for the rest of the function.
        val booking = booking
        // The customer may cancel until the artisan confirms, and edit an open custom request.
        menu.findItem(R.id.action_cancel).isVisible = !isArtisan && booking != null &&
                (booking.status == BookingStatus.BOOKING || booking.isCustomCancellable())
        // Edit is offered to the customer only, on an open custom request.
        menu.findItem(R.id.action_edit).isVisible = !isArtisan && booking != null && booking.isCustom && booking.isOpen()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.action_cancel -> {
            val actionSheet = ActionSheet(getString(R.string.cancel_request), getString(R.string.cancel_request_message))
            actionSheet.negativeButtonText = getString(R.string.yes)
            // The cancel item is visible only once booking is set, so the booking_id entry holds
            // an id when the item is chosen.
            actionSheet.negativeAction = OptionsItemCancelAction(OnOptionsItemSelectedSheetOuter(this),
                    hashMapOf("booking_id" to booking?.bookingId), actionSheet)
            actionSheet.cancelAction = OptionsItemSheetDismissAction(actionSheet)
            actionSheet.show(supportFragmentManager, "ActionSheet")
            true
        }
        R.id.action_edit -> {
            // Does nothing while no booking is loaded; otherwise the Listing module is loaded and
            // the action receives this booking.
            booking?.let { loadModule(Modules.Listing, OptionsItemListingAction(it, OnOptionsItemSelectedOuter(this))) }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposed before super so no stream callback runs against a destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    /** The activity as seen by the edit-request action of the options menu. */
    class OnOptionsItemSelectedOuter(val activity: CommonBookingDetailActivity)

    /** The activity as seen by the cancel sheet of the options menu. */
    class OnOptionsItemSelectedSheetOuter(val activity: CommonBookingDetailActivity)

    companion object {
        /**
         * Static entry for Java callers; returns the same value as the instance method.
         */
        @JvmStatic
        fun getApplicationId(activity: CommonBookingDetailActivity): String = activity.getApplicationId()

        @JvmStatic
        fun openWhatsApp(activity: Activity, phone: String) {
            // Opens the web link with the phone number as its phone query value, in whichever app
            // handles that link.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$phone")))
        }

        /** Opens url in the given app when it is installed, else that app's store page. */
        @JvmStatic
        fun openPackageOrStore(activity: Activity, packageName: String, url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
            // resolveActivity returns null when no activity in that package handles the URL, as
            // when the app is not installed.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                // A market link needs a store app; with none installed, startActivity throws
                // ActivityNotFoundException.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
        }
    }
}
