/*
 * Factory that assembles the beautician detail view model on each get() by joining a remote path
 * and a local path. The Retrofit BeauticianContract and a BeauticianDetailMapper built with the
 * injected Locale feed BeauticianDetailCloudService. A Cache over the "top_beauticians" data
 * source backs DetailCacheService. GetDetailUseCaseImpl receives both services plus the raw cache,
 * and ViewModelImpl wraps the use case.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.FilterRequest
import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.DetailCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.domain.GetDetailUseCaseImpl
import com.symemex.beautybell.module.beautician.data.BeauticianDetailCloudService
import com.symemex.beautybell.module.beautician.data.BeauticianDetailMapper
import com.symemex.beautybell.module.beautician.data.cache.BeauticianDataSource
import com.symemex.beautybell.module.beautician.data.contract.BeauticianContract
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

internal class `BeauticianDetailModule_ProvideViewModel$feature_profile_customerReleaseFactory`(
    module: BeauticianDetailModule,
    baseUrlProvider: Provider<String>,
    databaseHelperProvider: Provider<SQLiteOpenHelper>,
    retrofitProvider: Provider<Retrofit>,
    localeProvider: Provider<Locale>
): Factory<Any> {

    private val module: BeauticianDetailModule

    private val baseUrlProvider: Provider<String>

    private val databaseHelperProvider: Provider<SQLiteOpenHelper>

    private val retrofitProvider: Provider<Retrofit>

    private val localeProvider: Provider<Locale>

    init {
        this.module = module
        this.baseUrlProvider = baseUrlProvider
        this.databaseHelperProvider = databaseHelperProvider
        this.retrofitProvider = retrofitProvider
        this.localeProvider = localeProvider
    }

    override fun get(): Any {
        var baseUrl = baseUrlProvider.get()
        var databaseHelper = databaseHelperProvider.get()
        var retrofit = retrofitProvider.get()
        var locale = localeProvider.get()
        var contract = retrofit.create(BeauticianContract::class.java)
        // getWritableDatabase may create or upgrade the database on first use and throws
        // SQLiteException if it cannot open it; in that case get() returns no view model.
        var database = databaseHelper.getWritableDatabase()
        var source = BeauticianDataSource("top_beauticians", database)
        var cache = Cache(source, 2592000)
        // The Locale is read from its provider on every get() call, so view models created at
        // different times may hold different Locale instances.
        var mapper = BeauticianDetailMapper(locale)
        var cloudService = BeauticianDetailCloudService(baseUrl, contract, mapper)
        // The three type arguments are FilterRequest, Detail<Beautician> and Beautician, in that
        // order; this cache service and the use case below share the one Cache object built above.
        var cacheService = DetailCacheService<FilterRequest, Detail<Beautician>, Beautician>(cache)
        // The trailing true differs from the review list use case, which passes false in the same
        // position.
        var useCase = GetDetailUseCaseImpl(cloudService, cacheService, cache, true)
        // This is the only ViewModelImpl factory in these modules that passes true as the first
        // argument.
        return ViewModelImpl(true, useCase)
    }
}
