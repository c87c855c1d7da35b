/*
 * Factory that, on every get(), opens the writable database from the injected SQLiteOpenHelper and
 * returns a new Cache over a BeauticianDataSource named "favorites", typed only as Any.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.module.beautician.data.cache.BeauticianDataSource
import dagger.internal.Factory
import javax.inject.Provider

internal class `BeauticianDetailModule_ProvideFavoriteCache$feature_profile_customerReleaseFactory`(
    module: BeauticianDetailModule,
    databaseHelperProvider: Provider<SQLiteOpenHelper>
): Factory<Any> {

    private val module: BeauticianDetailModule

    private val databaseHelperProvider: Provider<SQLiteOpenHelper>

    init {
        this.module = module
        this.databaseHelperProvider = databaseHelperProvider
    }

    override fun get(): Any {
        var databaseHelper = databaseHelperProvider.get()
        var database = databaseHelper.getWritableDatabase()
        // This is the same BeauticianDataSource class that the detail factories build with
        // "top_beauticians"; only this string differs.
        var source = BeauticianDataSource("favorites", database)
        return Cache(source, 2592000)
    }
}
