package com.symemex.beautybell.data

import io.reactivex.Single
import java.io.IOException

/**
 * Service layer for handling back-end services
 */
interface Service<R, T> {
    /**
     * fetch itself may throw IOException, not only the returned Single.
     */
    @Throws(IOException::class)
    fun execute(request: R): Single<Result<T>>
}
