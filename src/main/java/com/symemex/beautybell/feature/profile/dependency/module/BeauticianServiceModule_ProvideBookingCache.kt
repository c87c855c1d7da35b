/*
 * Factory that returns, on each get(), a new Cache over a CartDataSource parameterised with
 * ListRequest on the writable database from the injected SQLiteOpenHelper. The result is exposed
 * only as Any, so callers cannot see its type arguments.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.module.booking.cache.CartDataSource
import com.symemex.beautybell.domain.request.ListRequest
import dagger.internal.Factory
import javax.inject.Provider

internal class `BeauticianServiceModule_ProvideBookingCache$feature_profile_customerReleaseFactory`(
    module: BeauticianServiceModule,
    databaseHelperProvider: Provider<SQLiteOpenHelper>
): Factory<Any> {

    private val module: BeauticianServiceModule

    private val databaseHelperProvider: Provider<SQLiteOpenHelper>

    init {
        this.module = module
        this.databaseHelperProvider = databaseHelperProvider
    }

    override fun get(): Any {
        var databaseHelper = databaseHelperProvider.get()
        var database = databaseHelper.getWritableDatabase()
        // The cart view model factories build CartDataSource<Int> instead; this booking cache uses
        // ListRequest as the type argument.
        var source = CartDataSource<ListRequest>(database)
        return Cache(source, 2592000)
    }
}
