/*
 * Lists booking states with explicit numeric codes. ALL carries 0 yet is declared last, so codes
 * must map through statusId, never the ordinal.
 */
package com.symemex.beautybell.data.model

import com.symemex.beautybell.data.Searchable

enum class BookingStatus(val statusId: Int) : Searchable {
    OPEN(1),
    BOOKING(2),
    CONFIRMED(3),
    BID(4),
    ACCEPTED(5),
    PROCESS(6),
    COMPLETED(7),
    CANCELED_BY_ARTISAN(8),
    CANCELED_BY_CUSTOMER(9),
    CANCELED_BY_SYSTEM(10),
    COMPLAINT(11),
    SETTLED_FOR_ARTISAN(12),
    SETTLED_FOR_CUSTOMER(13),
    ALL(0);

    companion object {
        /**
         * Returns null for a code no constant declares, such as 14.
         */
        fun findByStatusId(statusId: Int): BookingStatus? {
            return values().find { bookingStatus -> bookingStatus.statusId == statusId }
        }
    }

    /**
     * Includes CANCELED_BY_SYSTEM, as Booking.isCanceled does.
     */
    fun isCanceled(): Boolean {
        return (this == CANCELED_BY_ARTISAN || this == CANCELED_BY_CUSTOMER || this == CANCELED_BY_SYSTEM)
    }
}
