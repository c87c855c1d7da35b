/*
 * Creates a Cache of addresses for ListRequest queries, backed by an AddressDataSource on the
 * helper's writable database.
 */
package com.symemex.beautybell.feature.address.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.address.cache.AddressDataSource
import dagger.internal.Factory
import javax.inject.Provider

class `AddressListModule_ProvideCache$feature_address_customerReleaseFactory`(
        val module: AddressListModule,
        val databaseHelperProvider: Provider<SQLiteOpenHelper>
) : Factory<Cache<ListRequest, Address>> {

    /**
     * Every get builds a new Cache and data source and asks the helper for its writable database.
     * dataExpiry matches the province and location caches.
     */
    override fun get(): Cache<ListRequest, Address> = Cache(
            dataSource = AddressDataSource(
                    database = databaseHelperProvider.get().writableDatabase
            ),
            dataExpiry = 2592000
    )
}
