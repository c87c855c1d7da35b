/*
 * getAll returns every stored row for the request, newest timestamp first; expirationDate is
 * passed unchanged to Cache.
 */
package com.symemex.beautybell.module.news.cache

import com.symemex.beautybell.data.DataSource
import com.symemex.beautybell.data.cache.Cache

class NewsCache<R, E> constructor(private val mDataSource: DataSource<R, E>, expirationDate: Int) : Cache<R, E>(mDataSource, expirationDate) {

    // Newest cached entries first
    override fun getAll(request: R): List<E> = mDataSource.query(request, null, null, null, null, "timestamp desc")
}
