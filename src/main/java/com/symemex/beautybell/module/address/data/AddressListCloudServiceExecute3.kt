/*
 * RxJava Function that wraps its input, cast to Throwable, in a Result.Exception.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.Result

import io.reactivex.functions.Function

internal object AddressListCloudServiceExecute3 : Function<Any, Any> {
    override fun apply(t: Any): Any = Result.Exception<Any>(t as Throwable)
}
