/*
 * Draws one cart item as a row showing its service names or title, quantity, fee and note. The
 * constructor runs initView, which inflates the layout and picks editable mode (buttons shown,
 * note enabled) or read-only mode (buttons hidden, note disabled). Assigning cart fills the views,
 * copies the item's quantity into private state and wires the controls. Each control reports a
 * fresh Cart.Item copy, with the current quantity and note text, to listener. While listener is
 * null, clicks and edits change only this row.
 */
package com.symemex.beautybell.feature.booking.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.extension.onChange
import com.symemex.beautybell.commonui.view.custom.CurrencyTextView
import com.symemex.beautybell.data.model.Cart
import java.util.Timer
import java.util.TimerTask

class CartView : LinearLayout {

    private var serviceType: TextView? = null
    private var quantityEdit: EditText? = null
    private var serviceFee: CurrencyTextView? = null
    private var note: EditText? = null
    private var decreaseButton: Button? = null
    private var increaseButton: Button? = null
    private var deleteButton: ImageView? = null
    private var noteField: EditText? = null
    private var noteTimer: Timer? = null

    /**
     * A null assignment is ignored and keeps the previous item, and each non-null assignment
     * rebinds the click handlers to the new item.
     */
    var cart: Cart.Item? = null
        set(value) {
            value?.let { cart ->
                field = cart
                quantity = cart.quantity
                // Service type names are joined by commas, with null names as empty strings; with
                // no service types the title is shown.
                serviceType?.text = cart.serviceTypes?.joinToString(",", transform = { it.name ?: "" })
                        ?: cart.title
                quantityEdit?.setText(cart.quantity.toString())
                serviceFee?.setAmount(cart.serviceFee.toString(), false, "")
                note?.setText(cart.note)
                // Each change cancels the pending Timer and starts a new one, so only the last
                // keystroke is reported, about 2 s later. The listener runs on the timer thread, not the main thread.
                note?.onChange { s ->
                    val copy = copyWithQuantity(cart, quantity).copy(note = s)
                    // Report the edited note after a short delay
                    noteTimer?.cancel()
                    val timer = Timer()
                    noteTimer = timer
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            listener?.onNoteChanged(this@CartView, copy)
                        }
                    }, 2000)
                }
                decreaseButton?.setOnClickListener {
                    // The floor is 0. At 0 a press does nothing and no callback fires, so the
                    // price is taken off the total only once.
                    if (quantity < 1) return@setOnClickListener
                    quantity -= 1
                    // From 3, a press shows and reports 2; from 1, it reports quantity 0 and
                    // leaves the field text unchanged.
                    if (quantity < 1) {
                        quantity = 0
                        val item = copyWithQuantity(cart, quantity)
                        listener?.onQuantityDecreased(this@CartView, item)
                    } else {
                        quantityEdit?.setText(quantity.toString())
                        val item = copyWithQuantity(cart, quantity)
                        listener?.onQuantityDecreased(this@CartView, item)
                    }
                }
                increaseButton?.setOnClickListener {
                    // The ceiling is 1000: from 999 a press reports 1000, and after that presses
                    // do nothing.
                    if (quantity < 1000) {
                        quantity += 1
                        quantityEdit?.setText(quantity.toString())
                        val item = copyWithQuantity(cart, quantity)
                        listener?.onQuantityIncreased(this@CartView, item)
                    }
                }
                // Removal only reports the item, and this view does not take itself out of its
                // parent.
                deleteButton?.setOnClickListener {
                    val item = copyWithQuantity(cart, quantity)
                    listener?.onItemRemoved(this@CartView, item)
                }

            }
        }

    var listener: Listener? = null

    constructor(context: Context, isEditable: Boolean) : super(context) {
        initView(isEditable)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        initView(false)
    }

    fun initView(isEditable: Boolean) {
        // Inflating with this as the root attaches the layout's children directly to this row.
        View.inflate(context, R.layout.view_cart_item, this)
        serviceType = findViewById(R.id.service_type)
        quantityEdit = findViewById(R.id.booking_quantity)
        serviceFee = findViewById(R.id.service_fee)
        note = findViewById(R.id.note)
        decreaseButton = findViewById(R.id.decrease_quantity)
        increaseButton = findViewById(R.id.increase_quantity)
        deleteButton = findViewById(R.id.delete)
        // noteField and note point to the same view, R.id.note.
        noteField = findViewById(R.id.note)
        if (isEditable) {
            deleteButton?.visibility = View.VISIBLE
            decreaseButton?.visibility = View.VISIBLE
            increaseButton?.visibility = View.VISIBLE
            noteField?.isEnabled = true
        } else {
            deleteButton?.visibility = View.GONE
            decreaseButton?.visibility = View.GONE
            increaseButton?.visibility = View.GONE
            noteField?.isEnabled = false
            // The hint is cleared so an empty read-only note shows nothing.
            noteField?.hint = ""
        }
    }

    /**
     * Starts at 1 and is replaced by each assigned item's quantity; the buttons move it between 0
     * and 1000.
     */
    private var quantity: Int = 1

    /**
     * Copies model but takes the note from the note view and the quantity from qty, so callbacks
     * see edits not yet stored in model.
     */
    private fun copyWithQuantity(model: Cart.Item, qty: Int): Cart.Item = Cart.Item(
        id = model.id,
        title = model.title,
        description = model.description,
        cartId = model.cartId,
        serviceTypes = model.serviceTypes,
        serviceFee = model.serviceFee,
        note = noteField?.text.toString(),
        quantity = qty)


    /**
     * Each callback receives the row and a new item copy. onNoteChanged runs on the Timer thread,
     * and the others run on the main thread that handles clicks.
     */
    interface Listener {
        fun onQuantityDecreased(view: CartView, item: Cart.Item)
        fun onQuantityIncreased(view: CartView, item: Cart.Item)
        fun onItemRemoved(view: CartView, item: Cart.Item)
        fun onNoteChanged(view: CartView, item: Cart.Item)
    }
}
