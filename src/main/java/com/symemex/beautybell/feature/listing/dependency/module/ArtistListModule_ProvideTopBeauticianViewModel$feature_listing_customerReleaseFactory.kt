/*
 * Builds a beautician list view model on each get() call. It pulls the base URL, Retrofit, the
 * database helper and the locale from their providers. A Retrofit contract and a locale-aware
 * mapper go into a cloud service, and a Cache backed by the database goes into a ListCacheService.
 * Both services, plus that same Cache instance, go into ListUseCaseImpl, which the returned
 * ListViewModelImpl wraps. Nothing is kept between calls, so every get() yields a fresh graph with
 * its own Cache.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.module.beautician.data.BeauticianCloudService
import com.symemex.beautybell.module.beautician.data.BeauticianListMapper
import com.symemex.beautybell.module.beautician.data.cache.BeauticianDataSource
import com.symemex.beautybell.module.beautician.data.contract.BeauticianContract
import dagger.internal.Factory
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.commonui.viewmodel.ListViewModel
import retrofit2.Retrofit
import java.util.Locale
import javax.inject.Provider

class `ArtistListModule_ProvideTopBeauticianViewModel$feature_listing_customerReleaseFactory`(val module: ArtistListModule, val baseUrl: Provider<String>, val retrofit: Provider<Retrofit>, val databaseHelper: Provider<SQLiteOpenHelper>, val locale: Provider<Locale>) : Factory<ListViewModel<FilterRequest, Beautician>> {
  override fun get(): ListViewModel<FilterRequest, Beautician> {
    val baseUrl = this.baseUrl.get()
    val retrofit = this.retrofit.get()
    val databaseHelper = this.databaseHelper.get()
    val locale = this.locale.get()
    val contract = retrofit.create(BeauticianContract::class.java)
    val mapper = BeauticianListMapper(locale)
    val writableDatabase = databaseHelper.writableDatabase
    // The data source is keyed by the string filtered_beauticians, while the nearby factory uses
    // the same class keyed nearby.
    val dataSource = BeauticianDataSource("filtered_beauticians", writableDatabase)
    val cache = Cache(dataSource, 2592000)
    val cloudService = BeauticianCloudService(baseUrl, contract, mapper)
    val cacheService = ListCacheService<FilterRequest, DataList<Beautician>, Beautician>(cache)
    val useCase = ListUseCaseImpl(cloudService, cacheService, cache)
    // Passes false as the second argument, where the nearby and custom request list factories pass
    // true.
    return ListViewModelImpl(useCase, false)
  }
}
