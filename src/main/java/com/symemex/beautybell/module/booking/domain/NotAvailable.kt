/*
 * Throwable carried in a Result.Exception when an availability check reports the booking as not
 * available.
 */
package com.symemex.beautybell.module.booking.domain

class NotAvailable : Throwable() {
}
