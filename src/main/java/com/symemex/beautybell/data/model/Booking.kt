/*
 * Holds one booking with its artisan, customer, address, line items and payment summary, and
 * derives display values such as a payment label and joined service names once, at construction.
 * The status helpers compare the single status field against BookingStatus constants.
 * writeToParcel and CREATOR read and write the same fields in the same order. A leading 1 or 0 int
 * marks each nullable object or list, so a field added on one side must be added on the other at
 * the same position. equals and hashCode cover every constructor field.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Pageable
import com.symemex.beautybell.data.Searchable
import java.math.BigDecimal
import java.util.Date

/**
 * totalPrice is stored as a string and is independent of calculateTotalPrice, which recomputes the
 * total from the line items.
 */
class Booking(
    val bookingId: Int,
    val status: BookingStatus,
    val paymentStatus: PaymentStatus,
    val invoice: String?,
    override val name: String?,
    val note: String?,
    val startDate: Date?,
    val isCustom: Boolean,
    val totalPrice: String?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val hasBid: Boolean,

    val artisan: Beautician?,
    val customer: User,
    val address: Address,

    val statusText: String?,

    val bookingServices: List<BookingService>?,
    val customizeRequestServices: List<CustomizeRequestService>?,
    val hasReview: Boolean,

    val paymentSummary: PaymentSummary?,

    override val paging: Paging?

) : Pageable, Parcelable, Searchable {
    /**
     * Computed once from paymentStatus; NOT_SET falls to the else branch and gives an empty
     * string, as would any constant added to PaymentStatus without a branch here.
     */
    val paymentStatusLabel : String = when (paymentStatus) {
        PaymentStatus.PENDING -> "Waiting for payment"
        PaymentStatus.PAID -> "Paid"
        PaymentStatus.DISBURSED -> "Disbursed"
        PaymentStatus.REFUNDED -> "Refunded"
        PaymentStatus.READY_FOR_REFUND -> "Ready for Refund"
        else -> ""
    }
    /**
     * Null when bookingServices is null and empty for an empty list; a null title becomes the text
     * null, so titles A and null give "A, null".
     */
    val bookingServiceNames = bookingServices?.joinToString(", ") { it.title.toString() }
    val customizeRequestServiceNames = customizeRequestServices?.joinToString(", ") { it.title.toString() }
    /**
     * These ids and the two values below are all null when customizeRequestServices is null. For
     * an empty list the first id is null and the sum is 0. For ids 3 and 5 they are 3 and 8.
     */
    val customizeRequestIds = customizeRequestServices?.map { it.id }
    val firstCustomizeRequestId = customizeRequestIds?.firstOrNull()
    val customizeRequestIdSum = customizeRequestIds?.sum()

    init {
        // Service/quantity pairs are built here but not kept.
        bookingServices?.map { Pair(it.serviceId, it.quantity) }
    }

    /**
     * Sums price times quantity over bookingServices and returns zero when the list is null or
     * empty. For 10.50 x 2 and 5 x 1 it gives 21.00 + 5 = 26.00, keeping the larger scale of two
     * digits.
     */
    fun calculateTotalPrice(): BigDecimal {
        return this.bookingServices?.map {
            it.price.multiply(BigDecimal.valueOf(it.quantity.toLong()))
        }?.fold(BigDecimal.ZERO, BigDecimal::add) ?: BigDecimal.ZERO
    }

    fun isAccepted(): Boolean {
        return status == BookingStatus.ACCEPTED
    }

    fun isBid(): Boolean {
        return status == BookingStatus.BID
    }

    /**
     * Counts all three cancel states, as BookingStatus.isCanceled does.
     */
    fun isCanceled(): Boolean {
        return (status == BookingStatus.CANCELED_BY_ARTISAN ||
                status == BookingStatus.CANCELED_BY_CUSTOMER ||
                status == BookingStatus.CANCELED_BY_SYSTEM)
    }

    fun isCompleted(): Boolean {
        return status == BookingStatus.COMPLETED
    }

    fun isConfirmed(): Boolean {
        return status == BookingStatus.CONFIRMED
    }

    fun isOpen(): Boolean {
        return status == BookingStatus.OPEN
    }

    fun isProcessing(): Boolean {
        return status == BookingStatus.PROCESS
    }

    /**
     * True only for custom bookings still OPEN or BID; any non-custom booking, or a custom one in
     * any other state, gives false.
     */
    fun isCustomCancellable(): Boolean {
        return (isCustom && (status == BookingStatus.OPEN || status == BookingStatus.BID))
    }

    /**
     * paymentStatusId is an explicit code kept apart from the ordinal, while parcels carry the
     * constant name instead of either.
     */
    enum class PaymentStatus(val paymentStatusId: Int) : Searchable {
        NOT_SET(0),
        PENDING(1),
        PAID(2),
        DISBURSED(3),
        REFUNDED(4),
        READY_FOR_REFUND(5);

        companion object {
            /**
             * Linear search over all constants; returns null when no constant carries the code,
             * such as 6 or -1.
             */
            fun findByPaymentStatusId(paymentStatusId: Int): PaymentStatus? {
                return values().find { bookingStatus -> bookingStatus.paymentStatusId == paymentStatusId }
            }
        }
    }

    /**
     * This field order is the parcel format and must match createFromParcel step for step.
     * Booleans go out as 1 or 0, enums as their names and dates as serializables.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(bookingId)
            // The reader resolves these names with valueOf, which throws for a name the enum does
            // not declare.
            writeString(status.name)
            writeString(paymentStatus.name)
            writeString(invoice)
            writeString(name)
            writeString(note)
            writeSerializable(startDate)
            writeInt(if (isCustom) 1 else 0)
            writeString(totalPrice)
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            writeInt(if (hasBid) 1 else 0)
            if (artisan != null) {
                writeInt(1)
                artisan.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
            // customer and address are non-null, so they are written without a presence flag and
            // read back unconditionally.
            customer.writeToParcel(parcel, 0)
            address.writeToParcel(parcel, 0)
            writeString(statusText)
        }
        // A list is written as flag 1, then its size, then each element. Two services produce 1,
        // 2, element, element. A null list is the single int 0, and an empty list is 1, 0, which
        // reads back as empty rather than null.
        if (bookingServices != null) {
            parcel.writeInt(1)
            parcel.writeInt(bookingServices.size)
            for (bookingService in bookingServices)
                bookingService.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (customizeRequestServices != null){
            parcel.writeInt(1)
            parcel.writeInt(customizeRequestServices.size)
            for (customizeRequestService in customizeRequestServices)
                customizeRequestService.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.apply {
            writeInt(if (hasReview) 1 else 0)
        }
        if (paymentSummary != null) {
            parcel.writeInt(1)
            paymentSummary.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The reader hands these ints to Paging.CREATOR, so that reader must consume current page,
        // limit per page and total pages in this order.
        if (paging != null) {
            parcel.writeInt(1)
            parcel.writeInt(paging.currentPage)
            parcel.writeInt(paging.limitPerPage)
            parcel.writeInt(paging.totalPage)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Booking> {
        override fun createFromParcel(parcel: Parcel): Booking {
            // Arguments are read positionally, and Kotlin evaluates them left to right, which
            // keeps the reads in the order writeToParcel wrote them. Each if consumes its presence
            // flag before the optional payload.
            return Booking(
                parcel.readInt(),
                    BookingStatus.valueOf(parcel.readString()!!),
                    PaymentStatus.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) {
                        Beautician.createFromParcel(parcel)
                    } else {
                        null
                    },
                    User.CREATOR.createFromParcel(parcel),
                    Address.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // The size follows the flag, and List calls the factory once per index, so
                        // elements come back in stored order.
                        val servicesSize = parcel.readInt()
                        List(servicesSize) { BookingService.createFromParcel(parcel) }
                    } else {
                        null
                    },
                if (parcel.readInt() != 0) {
                    val servicesSize = parcel.readInt()
                    List(servicesSize) { CustomizeRequestService.createFromParcel(parcel) }
                } else {
                    null
                },
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    PaymentSummary.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                    if (parcel.readInt() != 0) {
                        Paging.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
            )
        }

        override fun newArray(size: Int): Array<Booking?> = arrayOfNulls(size)
    }

    /**
     * Labels differ from property names: statusId and paymentStatusId print enum constant names,
     * and status prints statusText.
     */
    override fun toString(): String {
        return buildString {
            append("Booking(")
            append("id=$bookingId, ")
            append("statusId=$status, ")
            append("paymentStatusId=$paymentStatus, ")
            append("invoice=$invoice, ")
            append("name=$name, ")
            append("note=$note, ")
            append("start=$startDate, ")
            append("isCustom=$isCustom, ")
            append("totalPrice=$totalPrice, ")
            append("createdAt=$createdAt, ")
            append("updatedAt=$updatedAt, ")
            append("hasBid=$hasBid, ")
            append("artisan=$artisan, ")
            append("customer=$customer, ")
            append("address=$address, ")
            append("status=$statusText, ")
            append("bookingServices=$bookingServices, ")
            append("customRequestServices=$customizeRequestServices, ")
            append("hasReview=$hasReview, ")
            append("paymentSummary=$paymentSummary, ")
            append("paging=$paging)")
        }
    }

    /**
     * Lists compare element by element through BookingService and CustomizeRequestService
     * equality. The derived display properties are not compared, since they follow from the
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Booking) return false

        return bookingId == other.bookingId &&
                status == other.status &&
                paymentStatus == other.paymentStatus &&
                invoice == other.invoice &&
                name == other.name &&
                note == other.note &&
                startDate == other.startDate &&
                isCustom == other.isCustom &&
                totalPrice == other.totalPrice &&
                createdAt == other.createdAt &&
                updatedAt == other.updatedAt &&
                hasBid == other.hasBid &&
                artisan == other.artisan &&
                customer == other.customer &&
                address == other.address &&
                statusText == other.statusText &&
                bookingServices == other.bookingServices &&
                customizeRequestServices == other.customizeRequestServices &&
                hasReview == other.hasReview &&
                paymentSummary == other.paymentSummary &&
                paging == other.paging
    }

    /**
     * Folds the same fields as equals with the 31 multiplier, using 0 for nulls and 1 or 0 for
     * booleans, so equal bookings hash equally; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = bookingId
        result = 31 * result + status.hashCode()
        result = 31 * result + paymentStatus.hashCode()
        result = 31 * result + (invoice?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (if (isCustom) 1 else 0)
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (if (hasBid) 1 else 0)
        result = 31 * result + (artisan?.hashCode() ?: 0)
        result = 31 * result + customer.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (statusText?.hashCode() ?: 0)
        result = 31 * result + (bookingServices?.hashCode() ?: 0)
        result = 31 * result + (customizeRequestServices?.hashCode() ?: 0)
        result = 31 * result + (if (hasReview) 1 else 0)
        result = 31 * result + (paymentSummary?.hashCode() ?: 0)
        result = 31 * result + (paging?.hashCode() ?: 0)
        return result
    }
};
