/*
 * Wraps a Throwable in Result.Exception; any other input throws ClassCastException.
 */
package com.symemex.beautybell.registration.viewmodel

import com.symemex.beautybell.data.Result
import io.reactivex.functions.Function

class BeauticianExceptionMapper<T, R>: Function<T, R>
{
    override fun apply(t: T): R = Result.Exception<Any>(t as Throwable) as R
}
