/*
 * Base for remote services that converts a response's status code into a Result. A 200 code
 * succeeds, 401 gives Unauthorized, and any other code fails with the response's status and
 * errors.
 */
package com.symemex.beautybell.data

import com.symemex.beautybell.data.model.ResponseType

abstract class CloudService<R, T: ResponseType>: Service<R, T> {
    fun toResult(result: T): Result<T> = when {
        result.status.code == 200 -> Result.Success(result)
        result.status.code == 401 -> Result.Unauthorized()
        else -> Result.Failure(result.status, result.errors)
    }
}
