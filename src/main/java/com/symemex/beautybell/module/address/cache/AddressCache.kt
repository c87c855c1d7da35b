package com.symemex.beautybell.module.address.cache

import com.symemex.beautybell.data.cache.Cache

/**
 * The constructor is protected, and Kotlin classes are final by default.
 */
class AddressCache<in R, E> protected constructor(
) : Cache<R, E>(null, 0) {
    override fun getAll(request: R): List<E> {
        return null!!
    }
}
