/*
 * RxJava function that hands a response to the delete service's toResult. The service must be
 * assigned first, since it is lateinit.
 */
package com.symemex.beautybell.module.beauticianservice.data

import com.symemex.beautybell.data.model.ResponseType
import io.reactivex.functions.Function

class DeleteBeauticianServiceCloudServiceExecute2: Function<ResponseType, Any> {
    lateinit var service: DeleteBeauticianServiceCloudService<ResponseType>
    override fun apply(response: ResponseType): Any =
        service.toResult(response)
}
