/*
 * Creates a Cache of locations for ListRequest queries, backed by a LocationDataSource on the
 * helper's writable database.
 */
package com.symemex.beautybell.feature.address.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Location
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.address.cache.LocationDataSource
import dagger.internal.Factory
import javax.inject.Provider

class `SearchLocationModule_ProvideCache$feature_address_customerReleaseFactory`(
        val module: SearchLocationModule,
        val databaseHelperProvider: Provider<SQLiteOpenHelper>
) : Factory<Cache<ListRequest, Location>> {

    /**
     * Every get builds a new Cache and data source and asks the helper for its writable database.
     * dataExpiry matches the address and province caches.
     */
    override fun get(): Cache<ListRequest, Location> = Cache(
            dataSource = LocationDataSource(
                    database = databaseHelperProvider.get().writableDatabase
            ),
            dataExpiry = 2592000
    )
}
