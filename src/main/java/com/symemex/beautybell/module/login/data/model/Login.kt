/*
 * Parcelable login result; as LoginMapper builds it, it holds the status plus either a token and
 * user or the error list.
 */
package com.symemex.beautybell.module.login.data.model

import android.os.Parcelable

import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Login<T : Parcelable>(override val status: Status.Detail, val token: String?, val user: T?, override val errors: List<Error>?) : ResponseType, Parcelable
