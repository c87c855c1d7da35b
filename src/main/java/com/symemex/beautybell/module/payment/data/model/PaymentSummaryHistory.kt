/*
 * Holds one payment history record as a Parcelable: booking and party ids, a status, eight
 * BigDecimal amounts, the creation time, a nested customer and booking labels. statusLabel turns
 * the status into display text. The parcel constructor and writeToParcel must list fields in the
 * same order. The nested Customer is written inline through its own writeToParcel and read back
 * through Customer.createFromParcel at the matching position.
 */
package com.symemex.beautybell.module.payment.data.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

data class PaymentSummaryHistory(
    val id: Int,
    val bookingId: Int,
    val artisanId: Int,
    val customerId: Int,
    val typeId: Int,
    val statusId: Status,
    val chargedAmount: BigDecimal,
    val toCreditAmount: BigDecimal,
    val transactionPaidAmount: BigDecimal,
    val transactionFee: BigDecimal,
    val transactionReceivedAmount: BigDecimal,
    val creditAmount: BigDecimal,
    val creditAdjustmentAmount: BigDecimal,
    val creditConvertedAmount: BigDecimal,
    val createdAt: Date,
    val customer: Customer,
    val bookingName: String,
    val bookingReferenceId: String
) : Parcelable {

    /**
     * The when is exhaustive over Status with no else branch, so adding a constant will not
     * compile until it gets a label here.
     */
    val statusLabel: String
    get() {
        return when(statusId) {
            Status.PENDING -> "Waiting for payment"
            Status.PAID -> "Paid"
            Status.CREDITED -> "Fully converted to your balance"
            Status.REFUNDED -> "Refunded"
            Status.TO_CREDIT -> "In process converting to your balance"
            Status.TO_REFUND -> "Refunding"
        }
    }

    /**
     * The Int codes play no part in parcelling, which stores the constant name instead.
     */
    enum class Status(val status: Int) {
        PENDING(1),
        PAID(2),
        CREDITED(3),
        REFUNDED(4),
        TO_CREDIT(5),
        TO_REFUND(6);

        companion object
    }

    data class Customer(
        val id: Int,
        val name: String
    ): Parcelable {

        /**
         * Reads id and then name, the same order as writeToParcel below; a null name throws.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Customer> {
            override fun createFromParcel(parcel: Parcel): Customer {
                return Customer(parcel)
            }

            override fun newArray(size: Int): Array<Customer?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Read order is five ints, the status name, eight BigDecimals in declaration order, the Date,
     * the customer's id and name, then the two strings; any shift in writeToParcel misreads every
     * later field or fails a cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        Status.valueOf(parcel.readString()!!),
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as Date,
        Customer.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(bookingId)
        parcel.writeInt(artisanId)
        parcel.writeInt(customerId)
        parcel.writeInt(typeId)
        // Stores the constant name, e.g. TO_CREDIT as "TO_CREDIT" rather than 5, to match
        // Status.valueOf in the constructor.
        parcel.writeString(statusId.name)
        parcel.writeSerializable(chargedAmount)
        parcel.writeSerializable(toCreditAmount)
        parcel.writeSerializable(transactionPaidAmount)
        parcel.writeSerializable(transactionFee)
        parcel.writeSerializable(transactionReceivedAmount)
        parcel.writeSerializable(creditAmount)
        parcel.writeSerializable(creditAdjustmentAmount)
        parcel.writeSerializable(creditConvertedAmount)
        parcel.writeSerializable(createdAt)
        // Writes the customer's fields inline with no type marker, so the reader has to call
        // Customer.createFromParcel at exactly this point.
        customer.writeToParcel(parcel, 0)
        parcel.writeString(bookingName)
        parcel.writeString(bookingReferenceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentSummaryHistory> {
        override fun createFromParcel(parcel: Parcel): PaymentSummaryHistory {
            return PaymentSummaryHistory(parcel)
        }

        override fun newArray(size: Int): Array<PaymentSummaryHistory?> {
            return arrayOfNulls(size)
        }
    }
}
