/*
 * Maps a Result to an Observable as an RxJava Function, branching on whether the Result is a
 * Success, Unauthorized, Exception or another kind.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import com.symemex.beautybell.data.Result

import io.reactivex.Observable
import io.reactivex.functions.Function

private class ResultEmptyFunction : Function<Result<Any>, Observable<Any>> {
    override fun apply(result: Result<Any>): Observable<Any> {
        when (result) {
            is Result.Success -> TODO()
            is Result.Unauthorized -> TODO()
            is Result.Exception -> TODO()
            else -> TODO()
        }

        return Observable.empty()
    }
}
