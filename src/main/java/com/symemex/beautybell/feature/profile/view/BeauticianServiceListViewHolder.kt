/*
 * Binds one bookable service row, showing its category names, description, price and cover image,
 * and switching between a booking button and a quantity stepper depending on whether the item
 * already has a cart entry. The holder keeps its own quantity counter. The stepper and booking
 * clicks change that counter, rebuild the item's cart entry through toCartItem, and report to the
 * listener stored by bindExtra. View lookups and click listeners are redone on every bindItem
 * call, so a recycled holder replaces the previous item's handlers.
 */
package com.symemex.beautybell.feature.profile.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.custom.CustomButton
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView
import com.symemex.beautybell.commonui.view.list.ViewHolder
import com.symemex.beautybell.data.model.Cart
import com.symemex.beautybell.feature.profile.view.list.BeauticianServiceListListener
import com.symemex.beautybell.module.booking.data.model.BeauticianServiceCart
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.auto.factory.AutoFactory

@AutoFactory
class BeauticianServiceListViewHolder(parent: ViewGroup) :
    ViewHolder<BeauticianServiceCart, BeauticianServiceListListener<BeauticianServiceCart>>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_beautician_service_item, parent, false)
    ) {

    /**
     * Set only through bindExtra; while it is null, clicks still update the row but notify no one.
     */
    private var listener: BeauticianServiceListListener<BeauticianServiceCart>? = null
    private var bookingQuantity: EditText? = null
    private var quantityLayout: LinearLayout? = null
    private var bookingButton: CustomButton? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var priceView: CurrencyTextView? = null
    private var coverView: ImageView? = null
    private var decreaseButton: Button? = null
    private var increaseButton: Button? = null
    /**
     * Taken from the cart entry on bind. When the item has no entry it is not reset, so it keeps
     * the previous bind's value until the booking button sets it to 1.
     */
    private var quantity: Int = 1

    override fun bindItem(item: BeauticianServiceCart) {
        bookingQuantity = itemView.findViewById(R.id.booking_quantity)
        quantityLayout = itemView.findViewById(R.id.quantity_booking_layout)
        bookingButton = itemView.findViewById(R.id.booking)
        titleView = itemView.findViewById(R.id.title)
        descriptionView = itemView.findViewById(R.id.description)
        priceView = itemView.findViewById(R.id.price)
        coverView = itemView.findViewById(R.id.cover)
        decreaseButton = itemView.findViewById(R.id.decrease_quantity)
        increaseButton = itemView.findViewById(R.id.increase_quantity)

        val cartItem = item.cartItem
        // A cart entry means the service is already in the cart, so the stepper replaces the
        // booking button; without one the reverse holds.
        if (cartItem != null) {
            quantity = cartItem.quantity
            val q = quantity
            bookingQuantity?.setText(q.toString())
            quantityLayout?.visibility = View.VISIBLE
            bookingButton?.visibility = View.GONE
        } else {
            bookingButton?.visibility = View.VISIBLE
            quantityLayout?.visibility = View.GONE
        }

        titleView?.text = item.beauticianService.getCategoryNames()
        // Falls back to the title when the service has no description.
        descriptionView?.text = item.beauticianService.description ?: item.beauticianService.title
        // A missing price becomes an empty amount string rather than failing here.
        priceView?.setAmount(item.beauticianService.price?.toPlainString().orEmpty(), highlight = false, "")
        // With no cover the image request is cleared, so a recycled view does not keep showing the
        // previous item's picture.
        coverView?.let { image ->
            item.beauticianService.cover?.let {
                Glide.with(itemView.context)
                    .load(it.smallUri)
                    .apply(
                        RequestOptions()
                            .placeholder(R.color.grey400)
                            .centerCrop()
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image)
            } ?: Glide.with(itemView.context)
                .clear(image)
        }

        // Booking always starts at quantity 1 and swaps the button for the stepper before the
        // listener is told.
        bookingButton?.setOnClickListener {
            quantity = 1
            bookingQuantity?.setText(quantity.toString())
            quantityLayout?.visibility = View.VISIBLE
            it.visibility = View.GONE
            item.cartItem?.quantity = quantity
            listener?.onServiceBooked(item)
        }

        // Dropping below 1 clamps to 0 and brings the booking button back; for example, 1 becomes
        // 0 and the entry is rebuilt with quantity 0. Both branches rebuild the cart entry from
        // the new count before notifying.
        decreaseButton?.setOnClickListener {
            quantity--
            if (quantity < 1) {
                quantity = 0
                quantityLayout?.visibility = View.GONE
                bookingButton?.visibility = View.VISIBLE
                item.cartItem = toCartItem(item)
                listener?.onServiceSelected(item)
            } else {
                bookingQuantity?.setText(quantity.toString())
                item.cartItem = toCartItem(item)
                listener?.onServiceSelected(item)
            }
        }

        increaseButton?.setOnClickListener {
            // Caps the count at 1000; clicks at the cap change nothing and notify no one.
            if (quantity < 1000) {
                quantity++
                bookingQuantity?.setText(quantity.toString())
                item.cartItem = toCartItem(item)
                listener?.onServiceRemoved(item)
            }
        }

    }

    /**
     * Stores the listener that the click handlers set up in bindItem report to.
     */
    override fun bindExtra(listener: BeauticianServiceListListener<BeauticianServiceCart>) {
        this.listener = listener
    }

    // Builds a cart item from the service using the current quantity.
    private fun toCartItem(model: BeauticianServiceCart): Cart.Item {
        // The price is asserted non-null below, so a service without a price throws when its cart
        // entry is built.
        val service = model.beauticianService
        // A null category list gives null service types, not an empty list.
        val serviceTypes = service.categoryTypes?.map { Cart.ServiceType(it.id, it.name) }
        return Cart.Item(
            service.id,
            service.title,
            service.description,
            service.artisanId,
            serviceTypes,
            service.price!!,
            null,
            quantity
        )
    }
}
