/*
 * RxJava Consumer that accepts any value and discards it with no effect.
 */
package com.symemex.beautybell.feature.booking.view

import io.reactivex.functions.Consumer

object CommonBookingDetailActivityRxBinding56 : Consumer<Any> { override fun accept(ignored: Any) {} }
