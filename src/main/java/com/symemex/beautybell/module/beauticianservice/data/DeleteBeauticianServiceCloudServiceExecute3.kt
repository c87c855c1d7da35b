/*
 * Stateless RxJava function that wraps any Throwable in Result.Exception, like the onErrorReturn
 * step in the list service.
 */
package com.symemex.beautybell.module.beauticianservice.data

import com.symemex.beautybell.data.Result
import io.reactivex.functions.Function

object DeleteBeauticianServiceCloudServiceExecute3 : Function<Throwable, Any> {
    override fun apply(exception: Throwable): Any =
        Result.Exception<Any>(exception)
}
