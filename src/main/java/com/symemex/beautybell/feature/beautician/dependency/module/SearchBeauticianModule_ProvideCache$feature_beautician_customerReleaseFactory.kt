/*
 * Dagger factory that builds a new beautician search cache on every get call, backed by a SQLite
 * table through BeauticianDataSource.
 */
package com.symemex.beautybell.feature.beautician.dependency.module

import android.database.sqlite.SQLiteOpenHelper

import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.module.beautician.data.cache.BeauticianDataSource

import dagger.internal.Factory

import javax.inject.Provider

class `SearchBeauticianModule_ProvideCache$feature_beautician_customerReleaseFactory`(
    val module: SearchBeauticianModule,
    val databaseHelperProvider: Provider<SQLiteOpenHelper>
) : Factory<Cache<FilterRequest, Beautician>> {
    override fun get(): Cache<FilterRequest, Beautician> {
        return Cache(
            dataSource = BeauticianDataSource(
                tableName = "searched_beauticians",
                database = databaseHelperProvider.get().writableDatabase
            ),
            dataExpiry = 60 * 60 * 24 * 30 // 30 days
        )
    }
}
