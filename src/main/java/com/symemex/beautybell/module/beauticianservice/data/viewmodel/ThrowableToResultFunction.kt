/*
 * Wraps any Throwable in a Result.Exception, turning an error into an ordinary Result value.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import com.symemex.beautybell.data.Result

import io.reactivex.functions.Function

private class ThrowableToResultFunction : Function<Throwable, Result.Exception<Any>> {
    override fun apply(e: Throwable) = Result.Exception<Any>(e)
}
