/*
 * Function that throws IllegalStateException, using the received value's string as message.
 */
package com.symemex.beautybell.feature.booking.view

object CommonBookingDetailActivityRxBinding46 : Function1<Any, Nothing> { override fun invoke(it: Any): Nothing = error(it) }
