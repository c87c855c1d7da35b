package com.symemex.beautybell.data.cache

import com.symemex.beautybell.data.DataSource

/**
 * Caches rows of type E in mDataSource, keyed by request R. expirationDate is an age in seconds,
 * compared against getCurrentTimestamp().
 */
open class Cache <R, E> (
    private val mDataSource: DataSource<R, E>,
    private val expirationDate: Int
) : Cacheable<R, E> {

    companion object {
        /**
         * Returns Unix time in whole seconds as Int. Stored timestamp columns must use this same
         * unit for isExpired to work.
         */
        fun getCurrentTimestamp() = (System.currentTimeMillis() / 1000).toInt()
    }

    override fun clear() {
        mDataSource.clear()
    }

    override fun save(models: List<E>) {
        mDataSource.insertAll(models)
    }

    /**
     * The request counts as expired when no row for it is newer than now minus expirationDate.
     * With now = 10000 and expirationDate = 3600, only rows with timestamp > 6400 count. If there
     * are no rows at all, it is also expired.
     */
    override fun isExpired(request: R): Boolean {
        return mDataSource.count(
            request,
            "timestamp > ${getCurrentTimestamp() - expirationDate}",
            null, null, null, null
        ) < 1
    }

    override fun isCached(request: R): Boolean {
        return mDataSource.count(request, null, null, null, null, null) > 0
    }

    /**
     * Returns null on zero rows and also on more than one row, so duplicates never yield a value.
     */
    open fun getFirst(request: R): E? {
        val result = getAll(request)
        return if (result.size == 1) result[0] else null
    }

    open fun getAll(request: R): List<E> {
        return mDataSource.query(request, null, null, null, null, null)
    }

}
