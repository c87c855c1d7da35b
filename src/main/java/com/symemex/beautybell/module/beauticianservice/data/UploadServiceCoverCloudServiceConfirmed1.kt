/*
 * RxJava function over a service detail response that holds a lateinit reference to the cover
 * upload service. Reading service before it is assigned throws.
 */
package com.symemex.beautybell.module.beauticianservice.data

import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.beauticianservice.data.model.BeauticianServiceDetailResponse
import io.reactivex.functions.Function

class UploadServiceCoverCloudServiceConfirmed1 : Function<BeauticianServiceDetailResponse, Any> {
    lateinit var service: UploadServiceCoverCloudService<ResponseType>

    override fun apply(response: BeauticianServiceDetailResponse): Any =
        throw NullPointerException()
}
