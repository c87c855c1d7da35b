/*
 * Binds a DataSource to the generic Cache base, passing it on with a fixed second argument of 0.
 */
package com.symemex.beautybell.module.address.cache

import com.symemex.beautybell.data.DataSource
import com.symemex.beautybell.data.cache.Cache

class ProvinceCache<R, E> protected constructor(dataSource: DataSource<R, E>
) : Cache<R, E>(dataSource, 0) {
    override fun getAll(request: R): List<E> {
        return null!!
    }
}
