/*
 * Parcelable result of a beautician registration, carrying the status and error list required by
 * ResponseType plus the registered beautician, which may be null.
 */
package com.symemex.beautybell.registration.data.model

import android.os.Parcelable
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeauticianRegistration(
    override val status: Status.Detail,
    val user: Beautician?,
    override val errors: List<Error>?
) : ResponseType, Parcelable
