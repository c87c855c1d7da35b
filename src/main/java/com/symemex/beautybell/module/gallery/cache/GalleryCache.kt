/*
 * Reads all cached items for a request from the data source, newest timestamp first, passing no
 * selection, grouping or limit of its own.
 */
package com.symemex.beautybell.module.gallery.cache

import com.symemex.beautybell.data.DataSource
import com.symemex.beautybell.data.cache.Cache

class GalleryCache<R, E>(mDataSource: DataSource<R, E>, expirationDate: Int) :
    Cache<R, E>(mDataSource, expirationDate) {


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
