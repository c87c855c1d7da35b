/*
 * Wraps a Kotlin function as an RxJava Consumer that forwards each value.
 */
package com.symemex.beautybell.feature.booking.view

import io.reactivex.functions.Consumer

class CommonBookingDetailActivitySamConsumer<T>(val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = function(t)
}
