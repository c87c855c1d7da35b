/*
 * Collects an event name, date and time for a cart passed in the intent. Each field change is
 * pushed into CartEventViewModel's input. bindReactions subscribes to the view model's output
 * streams to show field errors, an availability warning and whether the venue button is enabled.
 * Pressing that button starts CartVenueActivity for a result, sending the cart, the name and the
 * combined date and time. A successful result carrying a booking is passed back to this activity's
 * caller, and this activity then finishes.
 */
package com.symemex.beautybell.feature.booking.view

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.base.RxActivity
import com.symemex.beautybell.commonui.view.custom.DatePicker
import com.symemex.beautybell.data.UserPreference
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Cart
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.module.booking.viewmodel.CartEventViewModel
import com.google.android.play.core.splitcompat.SplitCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class CartEventActivity : RxActivity() {
    companion object {
        /**
         * Request code used when starting CartVenueActivity, and the only code onActivityResult
         * acts on.
         */
        const val defaultCode = 34

        /**
         * Reads the lateinit cart, which throws UninitializedPropertyAccessException if onCreate
         * never received a cart extra.
         */
        fun getCart(activity: CartEventActivity) = activity.cart

    }

    /**
     * Each subscription goes into disposables. Each error handler logs through Timber, tagged with
     * the app name. tracker.subscribe here is paired with tracker.dispose in onDestroy.
     */
    override fun bindReactions() {
        tracker.subscribe()

        disposables.add(
            viewModel.output.eventNameValidation
                .subscribe({
                    showValidationError(eventName, it)
                }, {
                    Timber.tag(getString(R.string.app_name)).e(it)
                })
        )

        disposables.add(
            viewModel.output.eventDateValidation
                .subscribe({
                    showValidationError(eventDate, it)
                }, {
                    Timber.tag(getString(R.string.app_name)).e(it)
                })
        )

        disposables.add(
            viewModel.output.eventTimeValidation
                .subscribe({
                    showValidationError(eventTime, it)
                }, {
                    Timber.tag(getString(R.string.app_name)).e(it)
                })
        )

        disposables.add(
            viewModel.output.availability
                .subscribe({
                    // The warning repeats the date and time exactly as typed, joined with a single
                    // space.
                    if(!it.isOk()) {
                        val date = eventDate.text.toString() + " " + eventTime.text.toString()
                        availabilityMessage.visibility = View.VISIBLE
                        availabilityMessage.text = getString(R.string.artisan_not_available,date )
                    } else availabilityMessage.visibility = View.GONE
                }, {
                    Timber.tag(getString(R.string.app_name)).e(it)
                })
        )


        disposables.add(
            viewModel.output.formValid
                .subscribe({
                    // The venue button is the only way forward, so it follows the form validity
                    // reported by the view model.
                    eventVenue.isEnabled = it
                }, {
                    Timber.tag(getString(R.string.app_name)).e(it)
                })
        )
    }

    @Inject
    lateinit var userPreference: UserPreference<User>

    @Inject
    lateinit var tracker: Tracker<EventTrackingRequest, Status>

    @Inject
    lateinit var viewModel: CartEventViewModel

    /**
     * SplitCompat.install runs after super so that this activity can reach code and resources from
     * installed split modules.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code leaves this activity open. If the returned intent
        // has no booking, a null extra is still forwarded with RESULT_OK.
        if(requestCode == defaultCode){
            if(resultCode == Activity.RESULT_OK){
                val booking = data?.getParcelableExtra<Booking>("bundle.booking")
                val result = Intent()
                result.putExtra("bundle.booking", booking)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_event)
        applicationId = intent.getStringExtra("bundle.application_id")
        eventDate = findViewById(R.id.event_date)
        eventTime = findViewById(R.id.event_time)
        eventName = findViewById(R.id.client_name)
        eventVenue = findViewById(R.id.event_venue)
        availabilityMessage = findViewById(R.id.availability_message)
        // Stays disabled until formValid emits true.
        eventVenue.isEnabled = false

        // Everything below runs only when a cart extra is present. Without one, no field gets a
        // listener and cart is never assigned.
        val intentCart: Cart? = intent?.getParcelableExtra("bundle.cart")
        intentCart?.let { c ->
            cart = c
            val date = Date()
            eventDate.setOnClickListener {
                MediaSessionCompat.showDatePicker(DatePicker, date, this, date, null) { selectedDate ->
                    eventDate.setText(MediaSessionCompat.formatDate(selectedDate, getString(R.string.dd_MMMM_yyyy)))
                }
            }
            // One calendar is shared by the click handler and the listener. The time dialog
            // therefore reopens at the last chosen time, or at the current time the first time it
            // opens.
            val calendar = Calendar.getInstance()
            val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                // The output pattern comes from a string resource, and SimpleDateFormat uses the
                // default locale.
                val sdf = SimpleDateFormat(getString(R.string.HH_mm))
                eventTime.setText(sdf.format(calendar.time))
            }
            eventTime.setOnClickListener {
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                // The final true argument selects the 24-hour view.
                TimePickerDialog(this, timeSetListener, hour, minute, true).show()
            }

            eventName.onChange {
                // The length bounds come from the same integer resources that showValidationError
                // quotes in its length message.
                viewModel.input.setEventName(it, resources.getInteger(R.integer.min_full_name), resources.getInteger(R.integer.max_full_name))
            }
            eventDate.onChange {
                viewModel.input.setEventDate(it)
            }

            eventTime.onChange {
                viewModel.input.setEventTime(it)
            }

            eventVenue.setOnClickListener {
                val intent = Intent(this, CartVenueActivity::class.java)
                val date = eventDate.text.toString()
                val time = eventTime.text.toString()
                // An analytics event is recorded with the cart id and service names before the
                // next screen is launched.
                tracker.track(
                    "booking_step_2", mapOf(
                        "artisan_id" to cart.id,
                        "service_list" to getCart(this).serviceNames()
                    )
                )
                // Date and time text are joined with one space, so the combined string must match
                // the dd_MMMM_yyyy_HH_mm pattern. It is parsed in the English locale and then
                // reformatted with the same pattern.
                val dateL = date + " " + time

                val dateString = MediaSessionCompat.formatEnglishDate(MediaSessionCompat.parseDate(dateL, Locale.ENGLISH, getString(R.string.dd_MMMM_yyyy_HH_mm)), getString(R.string.dd_MMMM_yyyy_HH_mm))

                intent.putExtra("bundle.application_id", applicationId)
                // The cart is forwarded unchanged, together with the entered name and the
                // reformatted start.
                intent.putExtra("bundle.cart", getCart(this))
                intent.putExtra("bundle.event_name", eventName.text.toString())
                intent.putExtra("bundle.event_start", dateString)
                startActivityForResult(intent, defaultCode)
            }
            val user = userPreference.user
            // Prefills the name from the stored user. If no user is stored, a null name is passed
            // to setText.
            eventName.setText(user?.name)
            // Hands the cart to the view model after all field listeners are in place.
            viewModel.input.setCart(cart)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * The tracker is disposed before super.onDestroy runs.
     */
    override fun onDestroy() {
        tracker.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar up arrow acts like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Maps a validation result to the field's error. Failed picks a message by reason, Empty shows
     * "required", and any other result clears the error with null. The length message always
     * quotes the full-name bounds, whichever field failed.
     */
    private fun showValidationError(view: EditText, validation: ValidationResult<TextInputValidation>) {
        when (validation) {
            is ValidationResult.Failed -> {
                when (validation.message) {
                    TextInputValidation.INVALID_LENGTH -> view.setError(getString(R.string.min_max_value, resources.getInteger(R.integer.min_full_name), resources.getInteger(R.integer.max_full_name)))
                    TextInputValidation.INVALID_CHARACTERS -> view.setError(getString(R.string.full_name_can_only_contains_alphabet))
                    TextInputValidation.INVALID_MINIMUM_NUMBER -> view.setError(getString(R.string.minimum_number, resources.getInteger(R.integer.min_offer_number), resources.getInteger(R.integer.max_offer_number)))
                    else -> view.setError(getString(R.string.unknown_error))
                }
            }
            is ValidationResult.Empty -> {
                view.setError(getString(R.string.field_is_required))
            }
            else -> view.setError(null)
        }
    }

    /**
     * Assigned only in onCreate, from the cart extra.
     */
    private lateinit var cart: Cart
    private lateinit var eventDate: EditText
    private lateinit var eventTime: EditText
    private lateinit var eventName: EditText
    private lateinit var eventVenue: CustomButton
    private lateinit var availabilityMessage: TextView
    /**
     * Read from the intent and passed unchanged to CartVenueActivity.
     */
    private lateinit var applicationId: String
}
