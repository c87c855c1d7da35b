/*
 * Builds the final RegistrationRequest from six stream values: a base request, a second instagram
 * string, category ids, a Triple, an identity-card object name and an address. Empty optional
 * values become null.
 */
package com.symemex.beautybell.registration.viewmodel

import com.symemex.beautybell.data.model.AddressRequest
import com.symemex.beautybell.registration.data.model.PreUploadIdentityCard
import com.symemex.beautybell.registration.data.model.RegistrationRequest
import io.reactivex.functions.Function6

class BeauticianCombineLatest3<T1, T2, T3, T4, T5, T6, R>: Function6<T1, T2, T3, T4, T5, T6, R>
{
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6): R
    {
        val request = t1 as RegistrationRequest
        val instagram = t2 as String
        val categories = t3 as List<Int>
        // Only the first value of the Triple is used.
        val trip = t4 as Triple<String, String, String>
        val identity = PreUploadIdentityCard(t5 as String)
        val address = t6 as AddressRequest

        // Arguments are positional, so their order must match the RegistrationRequest constructor.
        // For example, trip.first "" and an empty object name give null for both.
        return RegistrationRequest(
            request.name,
            request.email,
            request.password,
            request.phone,
            request.instagram,
            instagram,
            categories,
            if(trip.first.isEmpty()) null else trip.first,
            if(identity.temporaryObjectName.isNullOrEmpty()) null else identity,
            address
        ) as R
    }

}
