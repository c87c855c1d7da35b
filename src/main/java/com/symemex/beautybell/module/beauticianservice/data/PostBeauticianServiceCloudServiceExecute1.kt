/*
 * RxJava function over a service detail response that holds a lateinit reference to the post
 * service. Reading service before it is assigned throws.
 */
package com.symemex.beautybell.module.beauticianservice.data

import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.beauticianservice.data.model.BeauticianServiceDetailResponse
import io.reactivex.functions.Function

class PostBeauticianServiceCloudServiceExecute1: Function<BeauticianServiceDetailResponse, Any> {
    lateinit var service: PostBeauticianServiceCloudService<ResponseType>
    override fun apply(response: BeauticianServiceDetailResponse): Any =
        throw NullPointerException()

}
