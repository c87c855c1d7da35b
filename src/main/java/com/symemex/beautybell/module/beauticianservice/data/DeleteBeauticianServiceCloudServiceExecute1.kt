/*
 * RxJava function over a status response that holds a lateinit reference to the delete service.
 * Reading service before it is assigned throws.
 */
package com.symemex.beautybell.module.beauticianservice.data

import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.StatusResponse
import io.reactivex.functions.Function

class DeleteBeauticianServiceCloudServiceExecute1: Function<StatusResponse, Any> {
    lateinit var service: DeleteBeauticianServiceCloudService<ResponseType>
    override fun apply(response: StatusResponse): Any =
        throw NullPointerException()
}
