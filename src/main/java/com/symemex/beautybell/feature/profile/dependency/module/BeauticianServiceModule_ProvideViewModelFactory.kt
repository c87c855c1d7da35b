/*
 * Builds a list view model for beautician services by joining a network source and a
 * database-backed cache into one list use case. Each call to get reads all four providers and then
 * builds the objects from the bottom up. The Retrofit contract and a locale-bound mapper feed the
 * cloud service, while the writable database feeds the data source, the cache and the cache
 * service. The same Cache instance goes to both the cache service and the use case, so they share
 * one store.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import com.symemex.beautybell.data.model.BeauticianService
import com.symemex.beautybell.data.DataList
import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.beauticianservice.data.BeauticianServiceCloudService
import com.symemex.beautybell.module.beauticianservice.data.BeauticianServiceListMapper
import com.symemex.beautybell.module.beauticianservice.data.cache.BeauticianServiceDataSource
import com.symemex.beautybell.module.beauticianservice.data.contract.BeauticianServiceContract
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `BeauticianServiceModule_ProvideViewModel$feature_profile_customerReleaseFactory`(
    val module: BeauticianServiceModule,
    val baseUrlProvider: Provider<String>,
    val retrofitProvider: Provider<Retrofit>,
    val databaseHelperProvider: Provider<SQLiteOpenHelper>,
    val localeProvider: Provider<Locale>
) : Factory<Any> {

  override fun get(): Any {
    val baseUrl = baseUrlProvider.get()
    val retrofit = retrofitProvider.get()
    val databaseHelper = databaseHelperProvider.get()
    val locale = localeProvider.get()
    val contract = retrofit.create(BeauticianServiceContract::class.java)
    val mapper = BeauticianServiceListMapper(locale)
    // SQLiteOpenHelper.getWritableDatabase may open or create the database on first access, so
    // this line can do disk work on the calling thread.
    val dataSource = BeauticianServiceDataSource<ListRequest>(databaseHelper.writableDatabase)
    val cache = Cache(dataSource, 2592000)
    val cloudService = BeauticianServiceCloudService(baseUrl, contract, mapper)
    val cacheService = ListCacheService<ListRequest, DataList<BeauticianService>, BeauticianService>(cache)
    val useCase = ListUseCaseImpl(cloudService, cacheService, cache)
    // Nothing is kept between calls, so each get builds a fresh chain and returns a new view
    // model.
    return ListViewModelImpl(useCase, true)
  }
}
