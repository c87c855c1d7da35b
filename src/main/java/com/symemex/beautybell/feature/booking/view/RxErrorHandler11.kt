/*
 * Refers to Kotlin's error, which throws IllegalStateException carrying the argument's text.
 */
package com.symemex.beautybell.feature.booking.view

internal val rxErrorHandler11: (Any) -> Nothing = ::error
