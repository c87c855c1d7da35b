package com.symemex.beautybell.module.gallery.cache

import com.symemex.beautybell.data.DataSource
import com.symemex.beautybell.data.cache.Cache

class GalleryCache<R, E>(mDataSource: DataSource<in R, E>, expirationDate: Int) :
    Cache<R, E>(mDataSource, expirationDate) {

    /**
     * The source accepts R through "in R", so this view passes the request to query unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private val dataSource: DataSource<R, E> = mDataSource as DataSource<R, E>

    /**
     * Returns every match for the request, latest timestamp first.
     */
    override fun getAll(request: R): List<E> {
        return dataSource.query(
            request,
            null,
            null,
            null,
            null,
            "timestamp desc"
        )
    }
}
