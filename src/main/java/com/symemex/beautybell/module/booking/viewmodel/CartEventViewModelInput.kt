/*
 * Setters through which the view feeds the event name with its length bounds, the date, the time
 * and the cart.
 */
package com.symemex.beautybell.module.booking.viewmodel

import com.symemex.beautybell.data.model.Cart

interface CartEventViewModelInput {
    fun setEventName(eventName: String?, minLength: Int, maxLength: Int)
    fun setEventDate(eventDate: String?)
    fun setCart(cart: Cart)
    fun setEventTime(eventTime: String?)
}
