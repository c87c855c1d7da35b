/*
 * Shows one beautician's cart. The beautician comes in through the intent, its header is drawn,
 * and a cart request keyed by the beautician id is submitted. The response stream picks the
 * matching cart, builds one CartView per item and sums the total. Each CartView callback keeps the
 * local cart, the running total and the stored cart in step by sending updates through
 * updateCartViewModel. The event-date button opens CartEventActivity with the cart, and a
 * successful booking zeroes every item before closing.
 */
package com.symemex.beautybell.feature.booking.view

import android.app.Activity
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
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.view.base.RxActivity
import com.symemex.beautybell.commonui.view.custom.ActionSheet
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.BeauticianService
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Cart
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.ItemStatus
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.request.ListRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.play.core.splitcompat.SplitCompat
import io.reactivex.internal.functions.Functions
import java.math.BigDecimal
import javax.inject.Inject
import timber.log.Timber

class CartActivity : RxActivity(), CartView.Listener {
    /**
     * Takes each change as a service plus item pair; its responses are only logged on error.
     */
    @Inject lateinit var updateCartViewModel: ViewModel<Pair<BeauticianService, Cart.Item>, DataList<Cart>>
    @Inject lateinit var tracker: Tracker<EventTrackingRequest, Status>
    @Inject lateinit var getCartViewModel: ViewModel<ListRequest, DataList<Cart>>

    /**
     * Selected cart for the beautician; it stays null until the cart response arrives, or when no
     * cart matches, and then clicks, removals and note edits change nothing in it.
     */
    private var cart: Cart? = null
    private var beautician: Beautician? = null
    /**
     * Set by any removal prompt or quantity change; decides whether back navigation returns the
     * cart as a result.
     */
    private var cartModified = false
    private var avatarView: ImageView? = null
    private var nameView: TextView? = null
    private var ratingBar: RatingBar? = null
    private var ratingCountView: TextView? = null
    private var eventDateButton: CustomButton? = null
    private var cartItemLayout: LinearLayout? = null
    private var totalServiceFeeView: CurrencyTextView? = null
    private lateinit var mApplicationId: String
    /**
     * Summed once from the loaded items, then adjusted step by step by the item callbacks rather
     * than recomputed from the cart.
     */
    private var totalServiceFee = BigDecimal.ZERO

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // SplitCompat.install gives this activity access to code and resources of installed
        // dynamic feature modules, so it runs right after the base context is attached.
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)

        // Order matters: processArgs must set beautician before bindUI reads it and submits the
        // cart request.
        processArgs()
        bindUI()
        bindAction()
    }

    private fun processArgs() {
        // If no beautician is passed, the header stays empty and no cart request is submitted.
        beautician = intent.getParcelableExtra("bundle.beautician")
        mApplicationId = intent.getStringExtra("bundle.application_id")
    }

    private fun bindUI() {
        avatarView = findViewById(R.id.avatar)
        nameView = findViewById(R.id.name)
        ratingBar = findViewById(R.id.beautician_rating)
        ratingCountView = findViewById(R.id.rating_count)
        eventDateButton = findViewById(R.id.event_date)
        cartItemLayout = findViewById(R.id.cart_item_layout)
        totalServiceFeeView = findViewById(R.id.total_service_fee)

        // run makes beautician the receiver, so avatarUrl, name, reviewRating and id below are its
        // properties.
        beautician?.run {
            avatarView?.let { imageView ->
                avatarUrl?.let {
                    // With no avatar URL, the elvis branch clears the image view so no earlier
                    // image stays shown.
                    Glide.with(this@CartActivity)
                            .load(it.smallUri)
                            .apply(RequestOptions().circleCrop()
                                    .placeholder(R.drawable.avatar_default))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imageView)
                } ?: Glide.with(this@CartActivity)
                        .clear(imageView)
            }

            nameView?.text = MediaSessionCompat.capitalizeWords(name)
            // A missing rating shows as 0.0; the count view shows the rating value itself, so 4.5
            // displays as "4.5".
            val rating = (reviewRating ?: 0.0).toFloat()
            ratingBar?.rating = rating
            ratingCountView?.text = rating.toString()

            // The request id is the beautician id; bindReactions then picks the cart with that
            // same id from the list.
            getCartViewModel.input.submitRequest(Optional.Some(ListRequest(id)))
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun bindAction() {
        // Tracking fires only when a cart is loaded, but CartEventActivity is started either way,
        // with a null cart if none was found.
        eventDateButton?.setOnClickListener {
            cart?.let {
                // Comparing with true treats a null item list as false; booking_add_note is sent
                // in addition to booking_step_1 when at least one item has a non-empty note.
                if (it.items?.any { item ->
                            !item.note.isNullOrEmpty()
                        } == true) {
                    tracker.track("booking_add_note", mapOf(
                            "artisan_id" to it.id,
                            "service_list" to it.serviceNames()))
                }

                tracker.track("booking_step_1", mapOf(
                        "artisan_id" to it.id,
                        "service_list" to it.serviceNames()))
            }

            // Request code 23 identifies the CartEventActivity result
            startActivityForResult(Intent(this, CartEventActivity::class.java).apply {
                putExtra("bundle.application_id", mApplicationId)
                putExtra("bundle.cart", cart)
            }, 23)
        }
    }

    /**
     * Both subscriptions go into the disposables of RxActivity, and errors on either stream are
     * only logged under the app name tag.
     */
    override fun bindReactions() {
        tracker.subscribe()
        disposables.add(getCartViewModel.output.responseStream
                .subscribe({
                    // Picks the first cart whose id matches the beautician passed in; if
                    // none matches, cart stays null and no item views are added.
                    cart = it.item.items?.firstOrNull { cart ->
                        cart.id == beautician?.id
                    }
                    // Total is the sum of fee times quantity, for example fees 50 x 2 and 30 x 1
                    // give 130; with a null item list the total keeps its previous value.
                    cart?.items?.let { cartItems ->
                        totalServiceFee = cartItems.map { it.serviceFee * it.quantity.toBigDecimal() }
                                .fold(BigDecimal.ZERO, BigDecimal::add)

                        cartItems.forEach { item ->
                            CartView(this, true).apply {
                                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT)
                                // Here cart is the CartView's own property, set to this item, not
                                // the activity's cart field.
                                cart = item
                                listener = this@CartActivity
                            }.also {
                                cartItemLayout?.addView(it)
                            }
                        }
                    }

                    // toPlainString avoids exponent notation, so a value like 1E+2 is shown as
                    // 100.
                    totalServiceFeeView?.setAmount(totalServiceFee.toPlainString(), false, "")
                }, {
                    Timber.tag(getString(R.string.app_name)).e(it)
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer()))

        disposables.add(updateCartViewModel.output.responseStream
                .subscribe({
                    // The update result needs no handling here
                }, {
                    Timber.tag(getString(R.string.app_name)).e(it)
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }

    override fun onItemRemoved(view: CartView, item: Cart.Item) {
        // Removal happens only in negativeAction, the "yes" button; cancelAction just dismisses
        // the sheet.
        with(ActionSheet(getString(R.string.remove_service_confirmation))) {
            show(supportFragmentManager, "ActionSheet")
            negativeButtonText = this@CartActivity.getString(R.string.yes)
            // The subtracted price uses the quantity before it is set to zero, for example fee 40
            // with quantity 3 removes 120; the zero quantity is then what the update request
            // carries.
            negativeAction = {
                cartItemLayout?.removeView(view)
                val deletePrice = item.serviceFee * item.quantity.toBigDecimal()
                totalServiceFee = totalServiceFee.subtract(deletePrice)
                updateTotal()
                item.quantity = 0
                updateCartViewModel.input.submitRequest(Optional.Some(item.toBeauticianService() to item))
                cart?.items?.firstOrNull {
                    it.id == item.id
                }?.let {
                    cart?.items?.remove(it)
                }

                dismiss()
            }
            cancelAction = {
                dismiss()
            }
        }

        // Set as soon as the sheet is shown, whether or not the removal is confirmed.
        cartModified = true
    }

    /**
     * The total grows by one unit fee; the quantity submitted, stored and tracked is whatever the
     * item holds when this is called.
     */
    override fun onQuantityIncreased(view: CartView, item: Cart.Item) {
        updateCartViewModel.input.submitRequest(Optional.Some(item.toBeauticianService() to item))
        totalServiceFee = totalServiceFee.add(item.serviceFee)
        updateTotal()
        updateCartItem(item)

        cartModified = true

        tracker.track("booking_set_qty", mapOf(
                "artisan_id" to item.cartId,
                "service_id" to item.id,
                "quantity" to item.quantity
        ))
    }

    override fun onQuantityDecreased(view: CartView, item: Cart.Item) {
        // The view goes away when the item arrives with a quantity below 1, for example after
        // stepping from 1 to 0.
        if (item.quantity < 1) {
            cartItemLayout?.removeView(view)
        }

        updateCartViewModel.input.submitRequest(Optional.Some(item.toBeauticianService() to item))
        // One unit fee is taken off, for example 90 minus 30 gives 60; updateCartItem then drops
        // the cart item if its quantity is zero or less.
        totalServiceFee = totalServiceFee.subtract(item.serviceFee)
        updateTotal()
        updateCartItem(item)

        cartModified = true

        tracker.track("booking_set_qty", mapOf(
                "artisan_id" to item.cartId,
                "service_id" to item.id,
                "quantity" to item.quantity
        ))
    }

    override fun onNoteChanged(view: CartView, item: Cart.Item) {
        updateCartViewModel.input.submitRequest(Optional.Some(item.toBeauticianService() to item))
        // The item from the view is copied by id into the cart's own item, so the cart sent
        // to CartEventActivity carries the latest note.
        cart?.items?.let { items ->
            items.indexOfFirst { it.id == item.id }.takeIf { it >= 0 }?.let { items[it] = items[it].copy(note = item.note) }
        }
    }

    /**
     * The item id becomes the service id and cartId the second argument; status is always ACTIVE
     * and the last three fields are null.
     */
    private fun Cart.Item.toBeauticianService(): BeauticianService = BeauticianService(id, cartId,
            title, description, serviceFee, ItemStatus.ACTIVE, null, null, null)

    private fun updateTotal() {
        totalServiceFeeView?.setAmount(totalServiceFee.toPlainString(), false, "")

        // At zero or below, for example after removing the last item, the booking button is
        // disabled.
        if (totalServiceFee <= BigDecimal.ZERO) {
            eventDateButton?.isEnabled = false
        }
    }

    /**
     * Changes the cart's own matching item in place, so the cart passed on later reflects the new
     * quantity.
     */
    private fun updateCartItem(item: Cart.Item) {
        cart?.items?.firstOrNull {
            it.id == item.id
        }?.let {
            // Cart items are matched by id; a quantity of zero or less removes the item
            // instead of storing it.
            if (item.quantity <= 0) {
                cart?.items?.remove(it)
            } else {
                it.quantity = item.quantity
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only request 23 is acted on, and only with RESULT_OK; any other result leaves the
            // activity open.
            23 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val resultIntent = Intent()
                    val booking = data?.getParcelableExtra<Booking>("bundle.booking")
                    // Every cart item is sent with quantity zero, emptying the stored cart once
                    // the booking is made.
                    cart?.items?.forEach { item ->
                        item.toBeauticianService().let {
                            item.quantity = 0
                            updateCartViewModel.input.submitRequest(Optional.Some(it to item))
                        }
                    }
                    resultIntent.putExtra("bundle.booking", booking)
                    // Result code -2 reports a finished booking with an emptied cart
                    setResult(-2, resultIntent)
                    finish()
                }
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * The home/up arrow goes through onBackPressed, so it returns the same result as the back
     * button.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
            when (item.itemId) {
                android.R.id.home -> {
                    onBackPressed()
                    true
                }

                else -> super.onOptionsItemSelected(item)
            }

    override fun onDestroy() {
        // The tracker is released before super.onDestroy runs.
        tracker.dispose()

        super.onDestroy()
    }

    override fun onBackPressed() {
        // An unmodified cart finishes through the default back handling without setting any
        // result.
        if (cartModified) {
            val resultIntent = Intent()
            resultIntent.putExtra("bundle.cart", cart)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
