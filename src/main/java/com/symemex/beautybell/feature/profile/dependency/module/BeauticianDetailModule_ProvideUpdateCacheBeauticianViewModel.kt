/*
 * Factory that, on each get(), builds a ViewModelImpl around a UseCaseUpdateBeautician whose only
 * input is a Cache over the writable database. It takes no Retrofit, base URL or locale
 * dependency, so the use case receives nothing but that cache.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.feature.profile.domain.UseCaseUpdateBeautician
import com.symemex.beautybell.module.beautician.data.cache.BeauticianDataSource
import dagger.internal.Factory
import javax.inject.Provider

internal class `BeauticianDetailModule_ProvideUpdateCacheBeauticianViewModel$feature_profile_customerReleaseFactory`(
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
        // This uses the same "top_beauticians" name and the same 2592000 Cache argument as the
        // detail view model factory, but each get() creates its own Cache instance instead of
        // sharing one.
        var source = BeauticianDataSource("top_beauticians", database)
        var cache = Cache(source, 2592000)
        var useCase = UseCaseUpdateBeautician(cache)
        return ViewModelImpl(false, useCase)
    }
}
