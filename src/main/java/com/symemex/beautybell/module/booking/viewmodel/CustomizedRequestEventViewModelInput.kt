/*
 * Declares the calls a screen uses to push event-form values. The name, note, fee and quantity
 * each carry their length or number bounds, so each check uses the bounds given with that value.
 */
package com.symemex.beautybell.module.booking.viewmodel

interface CustomizedRequestEventViewModelInput {
    fun updateEventName(eventName: String?, minLength: Int, maxLength: Int)
    fun updateOfferedServiceFee(offeredServiceFee: Int?, minNumber: Int, maxNumber: Int)
    fun updateEventDate(eventDate: String?)
    fun updateEventTime(eventTime: String?)
    fun updateNote(note: String?, minLength: Int, maxLength: Int)
    fun updateQuantity(quantity: Int?, minNumber: Int, maxNumber: Int)
}
