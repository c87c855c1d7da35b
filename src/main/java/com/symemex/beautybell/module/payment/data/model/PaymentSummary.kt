/*
 * Holds one payment entry (id, time, context, amount, status and credit/debit type) as a
 * Parcelable so it can pass between Android components. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them. CREATOR hands that constructor to the framework.
 * The type travels by constant name, while fromValue maps the lowercase wire values.
 */
package com.symemex.beautybell.module.payment.data.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

data class PaymentSummary(
    val id: Int,
    val createdAt: Date,
    val context: String,
    val amount: BigDecimal,
    val status: String,
    val transactionType: TransactionType
): Parcelable {

    /**
     * Mirrors writeToParcel field by field; a null string or an unknown enum name throws instead
     * of falling back to a default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as Date,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!,
        TransactionType.valueOf(parcel.readString()!!)
    )

    enum class TransactionType(val transactionType: String) {
        CREDIT("credit"),
        DEBIT("debit");

        companion object {

            /**
             * Scans the constants for an exact, case-sensitive match, e.g. "debit" gives DEBIT,
             * while "DEBIT" or null gives null.
             */
            fun fromValue(value: String?): TransactionType? {

                for (transactionType in TransactionType.values()) {
                    if (transactionType.transactionType == value) {
                        return transactionType
                    }
                }

                return null
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeSerializable(createdAt)
        parcel.writeString(context)
        parcel.writeSerializable(amount)
        parcel.writeString(status)
        // Writes the constant name ("CREDIT"), not the "credit" value, because the constructor
        // reads it back with valueOf.
        parcel.writeString(transactionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentSummary> {
        override fun createFromParcel(parcel: Parcel): PaymentSummary {
            return PaymentSummary(parcel)
        }

        override fun newArray(size: Int): Array<PaymentSummary?> {
            return arrayOfNulls(size)
        }
    }
}
