/*
 * Contract for a cache keyed by request R: clearing, saving, expiry checks and presence checks.
 */
package com.symemex.beautybell.data.cache

interface Cacheable<R, E> {

    fun clear()

    fun save(models: List<E>)

    fun isExpired(request: R): Boolean

    fun isCached(request: R): Boolean

}
