/*
 * Converts a single-service detail response into a Detail holding the status and one mapped
 * service. It throws when the status is not 200 or when no service is present.
 */
package com.symemex.beautybell.module.beauticianservice.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.BeauticianService
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.beauticianservice.data.model.BeauticianServiceDetailResponse

class BeauticianServiceDetailMapper() : Mapper<Detail<BeauticianService>, BeauticianServiceDetailResponse> {
    override fun map(response: BeauticianServiceDetailResponse): Detail<BeauticianService>{
        // A missing status becomes code 0, which fails the 200 check below and throws.
        val code = response.status?.code ?: 0
        val status = Status.Detail(
            code,
            response.status?.message
        )
        if (code != 200) {
            throw Throwable("Address detail not found")
        }
        return response.data?.artisanService?.let {
            // The service is mapped with null locale and null paging, so the resulting service
            // carries no paging.
            val service = BeauticianServiceMapper(null, null).map(it)
            Detail(status, service, null)
        } ?: throw Throwable("Beautician service detail not found")
    }
}
