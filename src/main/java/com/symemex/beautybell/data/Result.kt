/*
 * Models the outcome of a back-end call as one of five cases: empty, a response, a failure with
 * status and errors, unauthorized, or a caught throwable.
 */
package com.symemex.beautybell.data

import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status

sealed class Result<T> {
    class Empty<T> : Result<T>()

    data class Success<T>(val response: T) : Result<T>()

    data class Failure<T>(
        val status: Status.Detail?,
        val errors: List<Error>?
    ) : Result<T>()

    class Unauthorized<T> : Result<T>()

    data class Exception<T>(val throwable: Throwable?) : Result<T>()

    companion object
}
