package com.symemex.beautybell.data.model

/**
 * An amount offered on a booking, e.g. an artisan's bid.
 */
data class Discount(val amount: Double)
