/*
 * Defines an immutable user record that Android can pass between components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in a fixed sequence, and the nested Creator,
 * reached through the static CREATOR field, rebuilds a User by reading them back in that same
 * sequence. Equality and hashing are both computed from every field, so two users holding
 * identical values compare equal and hash alike.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Media
import java.util.Date

class User(val userId: Int,
           val email: String?,
           val name: String?,
           val phone: String?,
           val dob: Date?,
           val gender: String?,
           val avatar: Media?,
           val status: ItemStatus,
           val emailConfirmed: Boolean,
           val createdAt: Date?,
           val updatedAt: Date?) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Each read mirrors writeToParcel step for step, so reordering either side shifts
            // every later field and corrupts the result.
            return User(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    if (parcel.readInt() != 0) Media.CREATOR.createFromParcel(parcel) else null,
                    ItemStatus.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        return userId == other.userId &&
                email == other.email &&
                name == other.name &&
                phone == other.phone &&
                dob == other.dob &&
                gender == other.gender &&
                avatar == other.avatar &&
                status == other.status &&
                emailConfirmed == other.emailConfirmed &&
                createdAt == other.createdAt &&
                updatedAt == other.updatedAt
    }

    override fun hashCode(): Int {
        // Null fields contribute 0 and emailConfirmed contributes 1 or 0. Each step adds a field
        // and then multiplies by 31, so for userId 1 the first two steps give 31 and then 31 * (31
        // + email hash).
        var hash = 31 * userId
        hash = 31 * (hash + (email?.hashCode() ?: 0))
        hash = 31 * (hash + (name?.hashCode() ?: 0))
        hash = 31 * (hash + (phone?.hashCode() ?: 0))
        hash = 31 * (hash + (dob?.hashCode() ?: 0))
        hash = 31 * (hash + (gender?.hashCode() ?: 0))
        hash = 31 * (hash + (avatar?.hashCode() ?: 0))
        hash = 31 * (hash + status.hashCode())
        hash = 31 * (hash + (if (emailConfirmed) 1 else 0))
        hash = 31 * (hash + (createdAt?.hashCode() ?: 0.toInt()))
        return hash + (updatedAt?.hashCode() ?: 0.toInt())
    }

    override fun toString(): String {
        return "User(userId=$userId, email=$email, name=$name, phone=$phone, dob=$dob, gender=$gender, " +
                "avatar=$avatar, status=$status, emailConfirmed=$emailConfirmed, createdAt=$createdAt, " +
                "updatedAt=$updatedAt)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeSerializable(dob)
        parcel.writeString(gender)
        parcel.apply {
            if (avatar != null) {
                writeInt(1)
                avatar.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
        parcel.writeString(status.name)
        parcel.writeInt(if (emailConfirmed) 1 else 0)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
    }
}
