package com.symemex.beautybell.data.cache

import com.symemex.beautybell.data.DataSource

/**
 * Caches rows of type E in dataSource, keyed by request R. dataExpiry is an age in seconds,
 * compared against getCurrentTimestamp().
 */
open class Cache <R, E> (
    val dataSource: DataSource<R, E>,
    private val dataExpiry: Int
) : Cacheable<R, E> {

    companion object {
        /**
         * Returns Unix time in whole seconds as Int. Stored timestamp columns must use this same
         * unit for isExpired to work.
         */
        fun getCurrentTimestamp() = (System.currentTimeMillis() / 1000).toInt()
    }

    override fun clear() {
        dataSource.clear()
    }

    override fun save(models: List<E>) {
        dataSource.insertAll(models)
    }

    /**
     * The request counts as expired when no row for it is newer than now minus dataExpiry.
     * With now = 10000 and dataExpiry = 3600, only rows with timestamp > 6400 count. If there
     * are no rows at all, it is also expired.
     */
    override fun isExpired(request: R): Boolean {
        return dataSource.count(
            request,
            "timestamp > ${getCurrentTimestamp() - dataExpiry}",
            null, null, null, null
        ) < 1
    }

    override fun isCached(request: R): Boolean {
        return dataSource.count(request, null, null, null, null, null) > 0
    }

    /**
     * Returns null on zero rows and also on more than one row, so duplicates never yield a value.
     */
    open fun getFirst(request: R): E? {
        val result = getAll(request)
        return if (result.size == 1) result[0] else null
    }

    open fun getAll(request: R): List<E> {
        return dataSource.query(request, null, null, null, null, null)
    }

}
