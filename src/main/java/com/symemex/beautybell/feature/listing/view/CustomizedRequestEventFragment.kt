/*
 * Shows a form for a customized event request and turns it into a CustomizeRequestRequest for a
 * Listener. If the arguments carry a booking under "bundle.booking", the form is prefilled and
 * acts as an edit, with the venue update button shown. Otherwise it builds a new request with no
 * venue. Field edits go through text watchers and text-change callbacks into the view model input.
 * Its outputs come back through bindReactions as field errors, the total price and the enabled
 * state of both buttons. selectedCategory must be set, from the booking or through
 * setCategoryType, before either button acts.
 */
package com.symemex.beautybell.feature.listing.view

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.view.base.RxFragment
import com.symemex.beautybell.commonui.view.custom.CurrencyEditText
import com.symemex.beautybell.commonui.view.custom.DatePicker
import com.symemex.beautybell.data.UserPreference
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.module.booking.data.model.CustomRequestServiceRequest
import com.symemex.beautybell.module.booking.data.model.CustomizeRequestRequest
import com.symemex.beautybell.module.booking.viewmodel.CustomizedRequestEventViewModel
import dagger.android.support.AndroidSupportInjection
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class CustomizedRequestEventFragment : RxFragment() {

    @Inject
    lateinit var userPreference: UserPreference<User>

    /**
     * View fields are assigned in onCreateView, so clearForm, setCategoryType and the dialog
     * listeners must only run after the view exists; earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offeredServiceFee: CurrencyEditText
    lateinit var nextButton: CustomButton
    lateinit var updateVenueButton: CustomButton
    lateinit var totalOfferedServiceFee: CurrencyEditText
    lateinit var quantity: EditText
    lateinit var clientName: EditText
    lateinit var eventDate: EditText
    lateinit var eventTime: EditText
    lateinit var serviceType: TextView
    lateinit var serviceTypeLayout: LinearLayout
    lateinit var note: EditText

    /**
     * Last parsed fee and quantity, written by the two text watchers as they forward values to the
     * view model.
     */
    private var offeredFeeValue: Int = 0
    private var quantityValue: Int = 0

    @Inject
    internal lateinit var tracker: Tracker<EventTrackingRequest, Status>

    @Inject
    internal lateinit var viewModel: CustomizedRequestEventViewModel

    /**
     * Both buttons need this: while it is null, clicks on next and update venue do nothing.
     */
    private var selectedCategory: CategoryType? = null
    /**
     * Non-null means edit mode; it is read from the arguments in onCreateView and set back to null
     * by clearForm.
     */
    private var booking: Booking? = null

    /**
     * Receives the built requests; when it is null the buttons still send tracking events but no
     * request is delivered.
     */
    var listener: Listener? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so tracker, viewModel and userPreference are set
        // before onCreateView uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    fun getTracker(): Tracker<EventTrackingRequest, Status> {
        return tracker
    }

    private fun getViewModel(): CustomizedRequestEventViewModel {
        return viewModel
    }

    override fun onCreateView(mInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val root = mInflater.inflate(R.layout.fragment_customized_request_event, viewGroup, false)


        // Read before any view setup, because the service type click, the next button and the
        // edit-mode block below all branch on it.
        booking = arguments?.getParcelable("bundle.booking")

        nextButton = root.findViewById(R.id.next)
        updateVenueButton = root.findViewById(R.id.update_venue)
        totalOfferedServiceFee = root.findViewById(R.id.total_offered_service_fee)

        clientName = root.findViewById(R.id.client_name)
        eventDate = root.findViewById(R.id.event_date)
        eventTime = root.findViewById(R.id.event_time)
        serviceType = root.findViewById(R.id.service_type)
        serviceTypeLayout = root.findViewById(R.id.service_type_layout)
        offeredServiceFee = root.findViewById(R.id.offered_service_fee)
        quantity = root.findViewById(R.id.quantity)
        note = root.findViewById(R.id.note)

        // Watchers are attached before the edit-mode values are written further down, so a
        // prefilled fee and quantity reach the view model the same way typed values do.
        offeredServiceFee.addTextChangedListener(offeredServiceFeeWatcher)
        quantity.addTextChangedListener(quantityWatcher)
        // Both buttons start disabled and are enabled only when the view model's isValid emits
        // true.
        setButtonsEnabled(false)
        // Subscriptions start only after all view lookups, since their callbacks write to these
        // views.
        bindReactions()

        // The event name is validated against the full-name length bounds from resources.
        MediaSessionCompat.onTextChange(clientName) {
            getViewModel().input.updateEventName(it,
                resources.getInteger(R.integer.min_full_name),
                resources.getInteger(R.integer.max_full_name)
            )
        }

        MediaSessionCompat.onTextChange(eventDate) {
            getViewModel().input.updateEventDate(it)
        }


        MediaSessionCompat.onTextChange(eventTime) {
            getViewModel().input.updateEventTime(it)
        }

        // Picking a service type is offered only when adding; in edit mode the service comes from
        // the booking.
        serviceTypeLayout.setOnClickListener {
            if (booking == null) {
                listener?.onServiceTypeClick()
            }
        }

        val user = userPreference.user

        // Prefills the stored user's name; in edit mode this is overwritten by the booking name
        // further down.
        clientName.setText(user?.name)


        val context = context
        // The pickers are wired only while a context is available.
        if (context != null) {
            val date = Date()
            // The booking's start date, or the current date when adding, is handed to the date
            // picker.
            val startDate = booking?.startDate ?: date

            // Opens the date picker and writes the picked date into the event date field.
            eventDate.setOnClickListener {
                MediaSessionCompat.showDatePicker(DatePicker, startDate, context, date, null) { picked ->
                    eventDate.setText(MediaSessionCompat.formatDate(picked, getString(R.string.dd_MMMM_yyyy)))
                }
            }

            // Shared by the time listener and the dialog, so reopening the dialog starts at the
            // last picked time; before any pick it holds the current time.
            val myCalendar = Calendar.getInstance()

            val time =
                TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                    myCalendar.set(Calendar.HOUR_OF_DAY, hour)
                    myCalendar.set(Calendar.MINUTE, minute)

                    // The time text must match the time part of the combined pattern that
                    // getEventDateTime parses.
                    val sdf = SimpleDateFormat(getString(R.string.HH_mm_ss))
                    eventTime.setText(sdf.format(myCalendar.time))
                }

            eventTime.setOnClickListener {
                // The final true opens the dialog in 24-hour mode.
                TimePickerDialog(
                    context,
                    time, myCalendar[Calendar.HOUR_OF_DAY], myCalendar[Calendar.MINUTE], true
                ).show()
            }
        }

        // Seeds the note input with an empty value so note validation has a value before the user
        // types anything.
        getViewModel().input.updateNote(
            "",
            resources.getInteger(R.integer.min_address),
            resources.getInteger(
                R.integer.max_full_name
            )
        )
        MediaSessionCompat.onTextChange(note) {
            getViewModel().input.updateNote(it,
                resources.getInteger(R.integer.min_event_note),
                resources.getInteger(R.integer.max_full_name)
            )
        }

        // Does nothing until selectedCategory is set.
        nextButton.setOnClickListener {
            val type = selectedCategory

            if (type != null) {
                // Without a booking, or when no listener takes the edit, a new request is built instead.
                booking?.let { booking1 ->
                    val request = createCustomizeRequest(type, booking1)

                    getTracker().track(
                        "edit_custom_request_step_1", mapOf(
                            "booking_id" to booking1.bookingId,
                            "service_type" to type.id
                        )
                    )
                    listener?.onEditRequest(request)
                } ?: run {
                    // The quantity field must hold an integer here, since toInt() throws on empty
                    // text; the button is only enabled once isValid emits true.
                    val customizeRequest = CustomRequestServiceRequest(
                        type.id,
                        quantity.text.toString().toInt(),
                        offeredServiceFee.decimalValue
                    )

                    // A new request carries no venue: ids and coordinates are null, the address
                    // texts are empty and areaId is 0.
                    val customizeRequestRequest = CustomizeRequestRequest(
                        id = null,
                        addressId = null,
                        eventName = clientName.text.toString(),
                        note = note.text.toString(),
                        start = getEventDateTime(),
                        customRequestServiceRequests = listOf(customizeRequest),
                        addressName = "",
                        addressDetail = "",
                        areaId = 0,
                        lat = null,
                        lng = null
                    )

                    getTracker().track(
                        "add_custom_request_step_1",
                        mapOf("service_type" to type.id)
                    )
                    listener?.onAddRequest(customizeRequestRequest)
                }
            }
        }

        // Edit mode relabels next as update, shows the venue button and fills every field from the
        // booking.
        val currentBooking = booking
        if (currentBooking != null) {
            updateVenueButton.visibility = View.VISIBLE

            nextButton.text = getString(R.string.update)
            nextButton.loadingText = getString(R.string.updating)
            getTracker().track(
                "edit_custom_request_start",
                mapOf("booking_id" to currentBooking.bookingId)
            )

            // Only the booking's first service is loaded; its CategoryType keeps the service id
            // and title, with placeholder values for the other fields.
            currentBooking.customizeRequestServices?.firstOrNull()?.let { service ->
                setCategoryType(
                    CategoryType(service.serviceId, 0, service.title.orEmpty(), "", false, null)
                )

                serviceType.text = service.title
                // toBigInteger drops any fraction, so a price of 150000.75 shows as 150000.
                offeredServiceFee.setText(service.price.toBigInteger().toString())
                quantity.setText(service.quantity.toString())
            }

            clientName.setText(currentBooking.name)
            // The date and time fields are both filled from the same startDate, each with its own
            // pattern, so getEventDateTime can join them again.
            eventDate.setText(
                MediaSessionCompat.formatDate(
                    currentBooking.startDate,
                    getString(R.string.dd_MMMM_yyyy)
                )
            )
            eventTime.setText(MediaSessionCompat.formatDate(currentBooking.startDate, getString(R.string.HH_mm_ss)))
            note.setText(currentBooking.note)

            // Builds the same request as the edit path, but passes it on together with the booking
            // through onUpdateRequest.
            updateVenueButton.setOnClickListener {
                val type = selectedCategory
                if (type != null) {
                    getTracker().track(
                        "edit_custom_request_step_1", mapOf(
                            "booking_id" to currentBooking.bookingId,
                            "service_type" to type.id
                        )
                    )
                    val request = createCustomizeRequest(type, currentBooking)
                    listener?.onUpdateRequest(currentBooking, request)
                }
            }
        } else {
            // Add mode only records the start event.
            getTracker().track(
                "add_custom_request_start",
                null
            )
        }
        return root
    }

    /**
     * Builds an edit request from the current fields, keeping the booking's id and copying the
     * venue from its address, area and coordinates.
     */
    private fun createCustomizeRequest(
        type: CategoryType,
        booking1: Booking
    ): CustomizeRequestRequest {
        val customizeRequest = CustomRequestServiceRequest(
            type.id,
            quantity.text.toString().toInt(),
            offeredServiceFee.decimalValue
        )

        return CustomizeRequestRequest(
            id = booking1.bookingId,
            addressId = booking1.address.id,
            eventName = clientName.text.toString(),
            note = note.text.toString(),
            start = getEventDateTime(),
            customRequestServiceRequests = listOf(customizeRequest),
            addressName = booking1.address.name,
            addressDetail = booking1.address.detail,
            areaId = booking1.address.location.areaId,
            lat = booking1.address.location.latitude,
            lng = booking1.address.location.longitude
        )
    }

    // Joins the picked date and time and formats them as one value.
    private fun getEventDateTime(): String {
        // The two texts are joined with one space to fit the combined date-time pattern. Parsing
        // uses Locale.ENGLISH, and the result is formatted again with that same pattern.
        val date = MediaSessionCompat.parseDate(
            "${eventDate.text} ${eventTime.text}",
            Locale.ENGLISH,
            getString(R.string.dd_MMMM_yyyy_HH_mm_ss)
        )

        return MediaSessionCompat.formatEnglishDate(date, getString(R.string.dd_MMMM_yyyy_HH_mm_ss))
    }

    override fun bindReactions() {
        // Starts the tracker; onDestroyView disposes it.
        getTracker().subscribe()

        // Each subscription is held in disposables, and an error on any stream is only logged,
        // tagged with the app name.
        disposables.add(
            getViewModel().output.eventNameValidation.subscribe(
                {
                    showValidationError(clientName, it)
                },
                {
                    Timber.tag(getString(R.string.app_name)).e(it)
                }
            )
        )

        disposables.add(
            getViewModel().output.offeredServiceFeeValidation.subscribe(
                {
                    showValidationError(offeredServiceFee, it)
                },
                {
                    Timber.tag(getString(R.string.app_name)).e(it)
                }
            )
        )


        disposables.add(
            getViewModel().output.eventDateValidation.subscribe(
                {
                    showValidationError(eventDate, it)
                },
                {
                    Timber.tag(getString(R.string.app_name)).e(it)
                }
            )
        )

        disposables.add(
            getViewModel().output.eventTimeValidation.subscribe(
                {
                    showValidationError(eventTime, it)
                },
                {
                    Timber.tag(getString(R.string.app_name)).e(it)
                }
            )
        )

        disposables.add(
            getViewModel().output.quantityValidation.subscribe(
                {
                    showValidationError(quantity, it)
                },
                {
                    Timber.tag(getString(R.string.app_name)).e(it)
                }
            )
        )

        disposables.add(
            getViewModel().output.noteValidation.subscribe(
                {
                    showValidationError(note, it)
                },
                {
                    Timber.tag(getString(R.string.app_name)).e(it)
                }
            )
        )

        disposables.add(
            getViewModel().output.totalPrice.subscribe(
                {
                    // The view model's total price is shown as plain text in the total fee field.
                    totalOfferedServiceFee.setText(it.toString())
                },
                {
                    Timber.tag(getString(R.string.app_name)).e(it)
                }
            )
        )

        disposables.add(
            getViewModel().output.isValid.subscribe(
                {
                    // One isValid value drives both buttons at once.
                    setButtonsEnabled(it)
                },
                {
                    Timber.tag(getString(R.string.app_name)).e(it)
                }
            )
        )
    }

    override fun onDestroyViewCleanup() = Unit

    /**
     * Returns the form to add mode: the booking is dropped, the venue button hidden and every
     * field emptied. Emptying quantity fires its watcher, which reports 0 for empty text.
     */
    fun clearForm() {
        booking = null
        updateVenueButton.visibility = View.GONE
        this.selectedCategory = null
        serviceType.text = ""
        clientName.setText("")
        eventDate.setText("")
        eventTime.setText("")
        offeredServiceFee.setText("")
        quantity.setText("")
        note.setText("")
    }

    /**
     * A null category clears the label and leaves both buttons without effect.
     */
    fun setCategoryType(categoryType: CategoryType?) {
        this.selectedCategory = categoryType
        serviceType.text = categoryType?.name ?: ""
    }

    private fun setButtonsEnabled(isEnabled: Boolean) {
        nextButton.isEnabled = isEnabled
        updateVenueButton.isEnabled = isEnabled
    }

    private fun showValidationError(
        view: EditText,
        validation: ValidationResult<TextInputValidation>?
    ) {
        // Any result other than Failed, null included, clears the field's error.
        if (validation is ValidationResult.Failed) {

            when (validation.message) {
                // Length messages always quote the full-name bounds, whichever field failed.
                TextInputValidation.INVALID_LENGTH -> {
                    view.error = getString(
                        R.string.min_max_value,
                        resources.getInteger(R.integer.min_full_name),
                        resources.getInteger(R.integer.max_full_name)
                    )
                }

                TextInputValidation.INVALID_CHARACTERS -> {
                    view.error = getString(R.string.field_can_only_contains_alphabet)
                }

                // For example, a failed fee check shows minimum_number filled with
                // min_offer_number and max_offer_number, the same bounds the fee watcher sends.
                TextInputValidation.INVALID_MINIMUM_NUMBER -> {
                    view.error = getString(
                        R.string.minimum_number,
                        resources.getInteger(R.integer.min_offer_number),
                        resources.getInteger(R.integer.max_offer_number)
                    )
                }

                TextInputValidation.INVALID_QTY -> {
                    view.error = getString(
                        R.string.minimum_number,
                        resources.getInteger(R.integer.min_qty),
                        resources.getInteger(R.integer.max_qty)
                    )
                }

                TextInputValidation.INVALID_NOTE_LENGTH -> {
                    // Quotes min_event_note as the minimum and max_full_name as the maximum, the
                    // same bounds the note callback sends.
                    view.error = getString(
                        R.string.min_max_value,
                        resources.getInteger(R.integer.min_event_note),
                        resources.getInteger(R.integer.max_full_name)
                    )
                }

                else -> {
                    view.error = getString(R.string.unknown_error)
                }
            }
        } else {
            view.error = null
        }
    }

    override fun onDestroyView() {
        // The tracker is disposed before the view is torn down, pairing with subscribe in
        // bindReactions.
        getTracker().dispose()

        super.onDestroyView()
    }

    /**
     * The host implements this to receive results. onEditRequest and onAddRequest come from next,
     * onUpdateRequest from the venue button, and onServiceTypeClick fires only when adding.
     */
    interface Listener {
        fun onEditRequest(customizeRequestRequest: CustomizeRequestRequest)

        fun onAddRequest(customizeRequestRequest: CustomizeRequestRequest)

        fun onServiceTypeClick()

        fun onUpdateRequest(
            customizeRequest: Booking,
            customizeRequestRequest: CustomizeRequestRequest
        )
    }

    /**
     * Declared as a property, so it exists from construction, before onCreateView attaches it.
     */
    private val offeredServiceFeeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Reads the parsed value from the field, not the raw text. The fraction is dropped and
            // the value is held within Int range.
            offeredFeeValue = offeredServiceFee.decimalValue.setScale(0, RoundingMode.DOWN)
                .coerceIn(Int.MIN_VALUE.toBigDecimal(), Int.MAX_VALUE.toBigDecimal()).toInt()

            // For example, a decimal value of 12345.99 is sent as 12345, and anything above
            // Int.MAX_VALUE is sent as 2147483647, along with the offer bounds.
            viewModel.input.updateOfferedServiceFee(offeredFeeValue,
                resources.getInteger(R.integer.min_offer_number),
                resources.getInteger(R.integer.max_offer_number)
            )
        }

        override fun afterTextChanged(s: Editable) {

        }
    }


    private val quantityWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val length = quantity.text.length
            // Empty text maps to 0 instead of being parsed; any other text is parsed as an Int.
            quantityValue = if (length == 0) 0
            else quantity.text.toString().toInt()

            viewModel.input.updateQuantity(quantityValue,
                resources.getInteger(R.integer.min_qty),
                resources.getInteger(R.integer.max_qty)
            )
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    companion object
}
