/*
 * Creates a Cache of provinces for ListRequest queries, backed by a ProvinceDataSource on the
 * helper's writable database.
 */
package com.symemex.beautybell.feature.address.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Province
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.address.cache.ProvinceDataSource
import dagger.internal.Factory
import javax.inject.Provider

class `ProvinceListModule_ProvideCache$feature_address_customerReleaseFactory`(
        val module: ProvinceListModule,
        val databaseHelperProvider: Provider<SQLiteOpenHelper>
) : Factory<Cache<ListRequest, Province>> {

    /**
     * Every get builds a new Cache and data source and asks the helper for its writable database.
     * dataExpiry matches the address and location caches.
     */
    override fun get(): Cache<ListRequest, Province> = Cache(
            dataSource = ProvinceDataSource(
                    database = databaseHelperProvider.get().writableDatabase
            ),
            dataExpiry = 2592000
    )
}
