/*
 * Shows the confirmation screen for a booking that arrives in a Detail wrapper under the
 * "bundle.booking" extra. onCreate injects the tracker and binds the views. It then fills in the
 * header, the artisan card and one read-only CartView per booked service, and starts the tracker.
 * Leaving by Back or the Up arrow goes through onBackPressed, which logs a finish event and hands
 * the booking back as the result. The tracker is subscribed in onCreate and disposed in onDestroy,
 * so it lives as long as the activity.
 */
package com.symemex.beautybell.feature.booking.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.commonui.view.base.BaseActivity
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Cart
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.Status
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.play.core.splitcompat.SplitCompat
import dagger.android.AndroidInjection
import javax.inject.Inject

class BookingConfirmationActivity : BaseActivity() {

    @Inject
    lateinit var tracker: Tracker<EventTrackingRequest, Status>

    private var booking: Booking? = null

    private lateinit var bookingIdText: TextView
    private lateinit var bookingConfirmationInfo: TextView
    private lateinit var avatar: ImageView
    private lateinit var nameText: TextView
    private lateinit var beauticianRating: RatingBar
    private lateinit var ratingCount: TextView
    private lateinit var cartItemLayout: LinearLayout
    private lateinit var totalServiceFee: CurrencyTextView
    private lateinit var eventName: TextView
    private lateinit var eventDate: TextView
    private lateinit var addressName: TextView

    /**
     * SplitCompat.install runs after the base context is attached, so this activity can reach code
     * and resources from split APKs installed through Play Core.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.install(this)
    }

    /**
     * Logs booking_step_finish and then returns the booking. For artisan 7 with services 12 and
     * 15, the event carries artisan_id 7 and service_list "12,15". A missing artisan gives 0 and
     * missing services give an empty string, and with no booking no event is sent.
     */
    override fun onBackPressed() {
        val intent = Intent()
        booking?.let {
            tracker.track(
                "booking_step_finish",
                mapOf("artisan_id" to (it.artisan?.id ?: 0),
                        "service_list" to (it.bookingServices?.joinToString(",", transform = { s ->
                            s.serviceId.toString()
                        }) ?: ""))
            )
        }
        // The reply holds the bare Booking (or null), not the Detail wrapper read in onCreate; -1
        // is Activity.RESULT_OK.
        intent.putExtra("bundle.booking", booking)
        setResult(-1, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit tracker is set before anything uses
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_confirmation)

        // Without this extra, booking stays null and every booking view stays empty, but the
        // action bar and tracker are still set up.
        val detail = intent?.getParcelableExtra<Detail<Booking>>("bundle.booking")

        booking = detail?.content

        bookingIdText = findViewById(R.id.booking_id)
        bookingConfirmationInfo = findViewById(R.id.booking_confirmation_info)
        avatar = findViewById(R.id.avatar)
        nameText = findViewById(R.id.name)
        beauticianRating = findViewById(R.id.beautician_rating)
        ratingCount = findViewById(R.id.rating_count)
        cartItemLayout = findViewById(R.id.cart_item_layout)
        totalServiceFee = findViewById(R.id.total_service_fee)
        eventName = findViewById(R.id.client_name)
        eventDate = findViewById(R.id.start)
        addressName = findViewById(R.id.event_venue)

        booking?.let { b ->
            bookingIdText.text = b.invoice
            val artisan = b.artisan
            val firstName = artisan?.name?.let { MediaSessionCompat.capitalizeWords(it) }
            val bookingInfo = getString(R.string.booking_confirmation_info, firstName)
            bookingConfirmationInfo.text = bookingInfo
            // With no avatar URL the view is cleared instead, so no earlier image stays in it.
            artisan?.avatarUrl?.let {
                Glide.with(this)
                    .load(it.smallUri)
                    .apply(RequestOptions().circleCrop().placeholder(R.drawable.avatar_default))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(avatar)
            } ?: run { Glide.with(this).clear(avatar) }
            nameText.text = firstName
            // A missing rating becomes 0.0, while 4.5 shows four and a half stars and the text
            // "4.5".
            val rating = (artisan?.reviewRating ?: 0.0).toFloat()
            beauticianRating.rating = rating
            ratingCount.text = rating.toString()
            eventName.text = b.name
            // A null result from formatDate is shown as empty text.
            eventDate.text = MediaSessionCompat.formatDate(b.startDate, getString(R.string.E_dd_MMMM_yyyy_HH_mm)) ?: ""
            addressName.text = "${b.address.name}, ${b.address.detail}"

        }

        // Old rows are removed first so the list holds one row per booked service.
        booking?.let { b ->
            cartItemLayout.removeAllViews()
            b.bookingServices?.let { servicesList ->
                for (s in servicesList) {
                    // Passing false makes the row read-only, with its buttons hidden and its note
                    // disabled.
                    val cartView = CartView(this, false)
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Arguments follow CartView's copyWithQuantity order: the artisan id (0 if
                    // none) fills the cartId slot and description is empty. Service types are
                    // null, so the row shows the title.
                    val item = Cart.Item(s.serviceId,
                        s.title,
                        "",
                        b.artisan?.id ?: 0,
                        null,
                        s.price,
                        s.note,
                        s.quantity)
                    cartView.layoutParams = lp
                    cartView.cart = item
                    cartItemLayout.addView(cartView)
                }
            }
            // The total comes from the booking itself, not from the rows, and toPlainString writes
            // it without exponent notation.
            totalServiceFee.setAmount(b.calculateTotalPrice().toPlainString(), false, "")
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_close)

        tracker.subscribe()
    }

    override fun onDestroy() {
        tracker.dispose()
        super.onDestroy()
    }

    /**
     * The Up arrow goes through onBackPressed, so it logs the same event and sets the same result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
