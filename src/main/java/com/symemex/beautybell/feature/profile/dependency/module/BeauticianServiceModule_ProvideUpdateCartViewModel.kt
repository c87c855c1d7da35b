/*
 * Factory that, on each get(), builds a ViewModelImpl around UseCaseUpdateCartImpl, whose only
 * input is a Cache over a CartDataSource<Int> on the writable database. It needs no network, base
 * URL or locale, only the SQLiteOpenHelper provider.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.module.booking.cache.CartDataSource
import com.symemex.beautybell.module.cart.domain.UseCaseUpdateCartImpl
import dagger.internal.Factory
import javax.inject.Provider

internal class `BeauticianServiceModule_ProvideUpdateCartViewModel$feature_profile_customerReleaseFactory`(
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
        // getWritableDatabase may create or upgrade the database on first use and throws
        // SQLiteException if it cannot be opened; in that case no view model is returned.
        var database = databaseHelper.getWritableDatabase()
        var source = CartDataSource<Int>(database)
        var cache = Cache(source, 2592000)
        var useCase = UseCaseUpdateCartImpl(cache)
        return ViewModelImpl(false, useCase)
    }
}
