/*
 * Factory that, on each get(), opens the writable database and wraps a CartDataSource<Int> in a
 * Cache. It passes that cache to UseCaseSaveCartImpl and returns the use case inside a
 * ViewModelImpl. Its wiring matches the update-cart factory step for step, except for the use case
 * class.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.module.booking.cache.CartDataSource
import com.symemex.beautybell.module.cart.domain.UseCaseSaveCartImpl
import dagger.internal.Factory
import javax.inject.Provider

internal class `BeauticianServiceModule_ProvideSaveCartViewModel$feature_profile_customerReleaseFactory`(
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
        var source = CartDataSource<Int>(database)
        // Every get() builds its own Cache, so a save-cart view model and an update-cart view
        // model each hold a separate Cache instance.
        var cache = Cache(source, 2592000)
        var useCase = UseCaseSaveCartImpl(cache)
        return ViewModelImpl(false, useCase)
    }
}
