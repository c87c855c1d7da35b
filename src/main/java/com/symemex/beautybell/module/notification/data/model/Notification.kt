/*
 * Holds one notification and moves it between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the same field order. The nested Payload and its Data are written
 * inline, enums travel as constant names, dates as serialized objects, and icon and paging as
 * nested Parcelables. Type and Status map server strings to enums through their companion lookups.
 */
package com.symemex.beautybell.module.notification.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.symemex.beautybell.data.Pageable
import com.symemex.beautybell.data.model.Paging

import java.util.Date

/**
 * The only mutable field is status, so a notification's read state can change in place while
 * everything else stays fixed from construction.
 */
data class Notification(
        val id: Int,
        val userId: Int,
        val topic: String?,
        val title: String?,
        val body: String?,
        val payload: Payload,
        var status: Status,
        val createdAt: Date?,
        val updatedAt: Date?,
        val icon: Uri?,
        override val paging: Paging?
) : Parcelable, Pageable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = object : Parcelable.Creator<Notification> {
            // Fields are read in exactly the order writeToParcel writes them; a change on one side
            // must be mirrored on the other, or every later field reads the wrong bytes.
            override fun createFromParcel(parcel: Parcel): Notification = Notification(
                    id = parcel.readInt(),
                    userId = parcel.readInt(),
                    topic = parcel.readString(),
                    title = parcel.readString(),
                    body = parcel.readString(),
                    payload = Payload.CREATOR.createFromParcel(parcel),
                    status = Status.valueOf(parcel.readString()!!),
                    createdAt = parcel.readSerializable() as Date?,
                    updatedAt = parcel.readSerializable() as Date?,
                    icon = parcel.readParcelable(Notification::class.java.classLoader),
                    paging = parcel.readParcelable(Notification::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<Notification?> =
                    arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
            0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeInt(id)
            writeInt(userId)
            writeString(topic)
            writeString(title)
            writeString(body)
            payload.writeToParcel(this, 0)
            // The enum's constant name, such as UNREAD, is written here rather than its server
            // string unread, because createFromParcel reads it back with valueOf.
            writeString(status.name)
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            writeParcelable(icon, flag)
            writeParcelable(paging, flag)
        }
    }

    enum class Type(val type: String) {
        BOOKING("booking"),
        CUSTOMIZE_REQUEST("customRequest");

        companion object {
            /**
             * Matches the server string exactly and case-sensitively, so null or an unknown value
             * such as "Booking" yields null.
             */
            fun fromType(type: String?): Type? =
                    values().firstOrNull { it.type == type }
        }
    }

    enum class Status(val status: String) {
        UNREAD("unread"),
        READ("read");

        companion object {
            /**
             * Works like Type.fromType: "read" gives READ, and null or any unmatched string gives
             * null.
             */
            fun fromStatus(status: String?): Status? =
                    values().firstOrNull { it.status == status }
        }
    }

    /**
     * Notification reads and writes Payload and Data inline, without a class marker, so their
     * bytes sit directly between body and status.
     */
    data class Payload(
            val data: Data?
    ) : Parcelable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Payload> = object : Parcelable.Creator<Payload> {
                override fun createFromParcel(parcel: Parcel): Payload = Payload(
                        data = Data.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<Payload?> =
                        arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int =
                0

        override fun writeToParcel(parcel: Parcel, flag: Int) {
            with(parcel) {
                // Writing needs non-null data; a Payload whose data is null throws a
                // NullPointerException here.
                data!!.writeToParcel(this, 0)
            }
        }
    }

    data class Data(
            val id: Int,
            val type: Type?
    ) : Parcelable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data = Data(
                        id = parcel.readInt(),
                        type = Type.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int): Array<Data?> =
                        arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int =
                0

        override fun writeToParcel(parcel: Parcel, flag: Int) {
            with(parcel) {
                writeInt(id)
                // type must be non-null to parcel; it is written as the constant name so that
                // Type.valueOf can read it back.
                writeString(type!!.name)
            }
        }
    }
}
