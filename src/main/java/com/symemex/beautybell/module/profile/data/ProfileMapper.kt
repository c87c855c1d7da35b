/*
 * Converts a ProfileResponse into a Detail: the status is copied, error entries become Error
 * objects or stay null when absent, and the profile is mapped with the user mapper only when the
 * status code is 200 and a profile is present; otherwise the Detail carries null data.
 */
package com.symemex.beautybell.module.profile.data

import android.os.Parcelable
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.profile.data.model.ProfileResponse

class ProfileMapper<User : Parcelable, Response>(mUser: Mapper<User, Response>) : Mapper<Detail<User>, ProfileResponse<Response>> {

  private val mapper = mUser

  override fun map(o : ProfileResponse<Response>): Detail<User> {
    // A null status throws NullPointerException here.
    val status = Status.Detail(o.status!!.code, o.status.message)
    val errors = o.error?.map {
      Error(it.message, it.parameter, it.value)
    }

    @Suppress("UNCHECKED_CAST")
    return when (status.code) {
      200 -> o.data?.profile?.let {
                Detail(status, mapper.map(it as Response), errors)
            } ?: Detail(status, null, errors)
      else -> Detail(status, null, errors)
    } as Detail<User>
  }
}
