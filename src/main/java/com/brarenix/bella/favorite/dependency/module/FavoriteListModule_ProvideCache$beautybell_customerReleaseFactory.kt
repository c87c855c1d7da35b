/*
 * Dagger factory for the favorites cache: each get() opens the writable database through the
 * injected SQLiteOpenHelper, wraps it in a BeauticianDataSource named favorites, and returns a new
 * Cache over that source.
 */
package com.brarenix.bella.favorite.dependency.module

import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.module.beautician.data.cache.BeauticianDataSource
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.FilterRequest
import dagger.internal.Factory
import javax.inject.Provider
import android.database.sqlite.SQLiteOpenHelper

class `FavoriteListModule_ProvideCache$beautybell_customerReleaseFactory`(val module: FavoriteListModule, val databaseHelperProvider: Provider<SQLiteOpenHelper>) : Factory<Cache<FilterRequest, Beautician>> {
    public override fun get(): Cache<FilterRequest, Beautician> {
        // getWritableDatabase may create or upgrade the database, so that work runs on whichever
        // thread calls get().
        val innerDataSource: BeauticianDataSource = BeauticianDataSource("favorites", this.databaseHelperProvider.get().getWritableDatabase())
        return Cache(innerDataSource, 2592000)
    }
}
