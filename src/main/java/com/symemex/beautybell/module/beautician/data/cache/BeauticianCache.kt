/*
 * Beautician-side Cache subclass that passes null and 0 to the Cache constructor.
 */
package com.symemex.beautybell.module.beautician.data.cache

import com.symemex.beautybell.data.cache.Cache

class BeauticianCache<R, E> protected constructor() : Cache<R, E>(null, 0) {

    override fun getAll(request: R): List<E> = TODO()
}
