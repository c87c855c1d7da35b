package com.symemex.beautybell.module.beautician.data

import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.beautician.data.model.BeauticianDetailResponse

import java.util.Locale

class BeauticianDetailMapper(val mLocale: Locale) : Mapper<Any, Any> {

    /**
     * Only code 200 with a user yields a Detail; anything else throws. Called inside an Rx map, as
     * the cloud services do, that becomes an error signal.
     */
    override fun map(data: Any): Any {
        val responseData = data as BeauticianDetailResponse
        val code = responseData.status.code
        val detail = Status.Detail(
            statusCode = code,
            statusMessage = responseData.status.message
        )

        return if (code == 200) {
            Detail(
                detail = detail,
                data = responseData.data?.user?.run {
                    // Paging is null because a single detail has no page.
                    BeauticianMapper(locale = mLocale, null).map(this)
                } ?: throw Throwable("Beautician detail not found"),
                null,
            )
        } else {
            throw Throwable("News detail not found")
        }
    }
}
