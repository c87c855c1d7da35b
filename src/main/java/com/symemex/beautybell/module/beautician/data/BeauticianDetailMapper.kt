/*
 * Turns a profile response into Detail<Beautician>. Only a status code of 200 with a user present
 * yields a Detail, holding that user mapped by BeauticianMapper with mLocale and null paging. Any
 * other code, or a missing user, throws.
 */
package com.symemex.beautybell.module.beautician.data

import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.beautician.data.model.BeauticianDetailResponse

import java.util.Locale

class BeauticianDetailMapper(val mLocale: Locale) : Mapper<Detail<Beautician>, BeauticianDetailResponse> {

    override fun map(data: BeauticianDetailResponse): Detail<Beautician> {
        val responseData = data
        // A missing status becomes code 0, which fails the 200 check and so throws below.
        val code = responseData.status?.code ?: 0
        val detail = Status.Detail(
            code = code,
            message = responseData.status?.message
        )

        return if (code == 200) {
            Detail(
                status = detail,
                content = responseData.data?.user?.run {
                    BeauticianMapper(locale = mLocale, null).map(this)
                } ?: throw Throwable("Beautician detail not found"),
                errors = null,
            )
        } else {
            // When this runs inside BeauticianDetailCloudService's map step, the throw is caught
            // by its onErrorReturn and emitted as Result.Exception.
            throw Throwable("Beautician detail not found")
        }
    }
}
