/*
 * Parcelable result of a general user registration, pairing the ResponseType status and errors
 * with the registered User, which may be null.
 */
package com.symemex.beautybell.registration.data.model

import android.os.Parcelable
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.User
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Registration(
    override val status: Status.Detail,
    val user: User?,
    override val errors: List<Error>?
) : ResponseType, Parcelable
