package com.symemex.beautybell.feature.booking.view

// Error handler used in rxBinding: throws an IllegalStateException carrying the emitted value
val rxBindingErrorHandler74: (Any) -> Nothing = ::error
