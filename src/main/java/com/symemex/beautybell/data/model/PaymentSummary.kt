/*
 * Moves a payment summary through Android Parcels: an optional list of invoices and an optional
 * list of refunds. Each list is written as a presence flag, then a count, then every element's own
 * fields in order. The Parcel constructor reads the same sequence, so a list comes back with its
 * elements in the order they were written. Invoice nests a ProviderInvoiceCreateRequest that is
 * always present and is written inline with no flag.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PaymentSummary(
    val invoices: List<Invoice>?,
    val refund: List<Refund>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        invoices = parcel.takeIf { it.readInt() != 0 }?.let {
            // List(n) calls the lambda for indexes 0 to n-1 in order, and each call consumes one
            // invoice's fields from the parcel.
            List(it.readInt()) { Invoice.CREATOR.createFromParcel(parcel) }
        },
        refund = parcel.takeIf { it.readInt() != 0}?.let {
            List(it.readInt()) { Refund.CREATOR.createFromParcel(parcel) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (invoices != null) {
            parcel.writeInt(1)
            parcel.writeInt(invoices.size)
            invoices.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (refund != null) {
            parcel.writeInt(1)
            parcel.writeInt(refund.size)
            refund.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentSummary> {

            override fun newArray(size: Int) = arrayOfNulls<PaymentSummary>(size)

            override fun createFromParcel(parcel: Parcel) = PaymentSummary(parcel)
        }
    }

    data class Invoice(
        val invoiceNumber: String?,
        val paymentMethod: String?,
        val paymentChannel: String?,
        val paymentPaidAmount: BigDecimal?,
        val providerInvoiceUrl: String?,
        val providerInvoiceCreateRequest: ProviderInvoiceCreateRequest
    ) : Parcelable {

        /**
         * writeSerializable and readSerializable carry a null amount through as null, so the cast
         * targets the nullable BigDecimal?; the nested request is read last, matching
         * writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            ProviderInvoiceCreateRequest.CREATOR.createFromParcel(parcel)
        )

        /**
         * Built from the constructor values, so it is recomputed whenever an Invoice is created or
         * read from a parcel and is never written. Because it is not a constructor property,
         * data-class equals and copy ignore it. Kotlin templates render a null part as the text
         * null: a channel X with a null method gives "X - null".
         */
        val channelLabel = "$paymentChannel - $paymentMethod"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(invoiceNumber)
            parcel.writeString(paymentMethod)
            parcel.writeString(paymentChannel)
            parcel.writeSerializable(paymentPaidAmount)
            parcel.writeString(providerInvoiceUrl)
            providerInvoiceCreateRequest.writeToParcel(parcel, 0)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Invoice> {

                override fun newArray(size: Int) = arrayOfNulls<Invoice>(size)

                override fun createFromParcel(parcel: Parcel) = Invoice(parcel)
            }
        }

        /**
         * Holds two optional redirect strings, parcelled in the order failureRedirect then
         * successRedirect.
         */
        data class ProviderInvoiceCreateRequest(
            val failureRedirect: String?,
            val successRedirect: String?
        ) : Parcelable {

            constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(failureRedirect)
                parcel.writeString(successRedirect)
            }

            override fun describeContents(): Int = 0

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<ProviderInvoiceCreateRequest> {

                    override fun newArray(size: Int) = arrayOfNulls<ProviderInvoiceCreateRequest>(size)

                    override fun createFromParcel(parcel: Parcel) = ProviderInvoiceCreateRequest(parcel)
                }
            }
        }
    }

    /**
     * Parcels payoutAmount as a Serializable, then the passcode and URL strings, and reads them
     * back in that same order.
     */
    data class Refund(
        val payoutAmount: BigDecimal?,
        val providerPayoutPasscode: String?,
        val providerPayoutUrl: String?
    ): Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(payoutAmount)
            parcel.writeString(providerPayoutPasscode)
            parcel.writeString(providerPayoutUrl)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Refund> {

                override fun newArray(size: Int) = arrayOfNulls<Refund>(size)

                override fun createFromParcel(parcel: Parcel) = Refund(parcel)
            }
        }
    }
}
