/*
 * Builds the nearby beautician list view model on every get(). A NearbyContract proxy and a
 * BeauticianListMapper make up NearbyCloudService. A BeauticianDataSource keyed nearby, held in a
 * Cache, feeds a ListCacheService. ListUseCaseImpl gets both services plus that same Cache, and
 * ListViewModelImpl wraps it.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.module.beautician.data.BeauticianListMapper
import com.symemex.beautybell.module.beautician.data.cache.BeauticianDataSource
import com.symemex.beautybell.module.nearby.data.NearbyCloudService
import com.symemex.beautybell.module.nearby.data.contract.NearbyContract
import dagger.internal.Factory
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.commonui.viewmodel.ListViewModel
import retrofit2.Retrofit
import java.util.Locale
import javax.inject.Provider

/**
 * The constructor lists retrofit first and baseUrl last, unlike the artist factory, so callers
 * passing providers by position must follow this order.
 */
class `NearbyModule_ProvideNearbyViewModel$feature_listing_customerReleaseFactory`(val module: NearbyModule, val retrofit: Provider<Retrofit>, val databaseHelper: Provider<SQLiteOpenHelper>, val locale: Provider<Locale>, val baseUrl: Provider<String>) : Factory<ListViewModel<FilterRequest, Beautician>> {
  override fun get(): ListViewModel<FilterRequest, Beautician> {
    val retrofit = this.retrofit.get()
    val databaseHelper = this.databaseHelper.get()
    val locale = this.locale.get()
    val baseUrl = this.baseUrl.get()
    val contract = retrofit.create(NearbyContract::class.java)
    val mapper = BeauticianListMapper(locale)
    val writableDatabase = databaseHelper.writableDatabase
    // Uses the same data-source class and mapper as the artist list, but keys the source nearby
    // instead of filtered_beauticians.
    val dataSource = BeauticianDataSource("nearby", writableDatabase)
    val cache = Cache(dataSource, 2592000)
    val cloudService = NearbyCloudService(baseUrl, contract, mapper)
    val cacheService = ListCacheService<FilterRequest, DataList<Beautician>, Beautician>(cache)
    val useCase = ListUseCaseImpl(cloudService, cacheService, cache)
    // Passes true, where the artist factory passes false.
    return ListViewModelImpl(useCase, true)
  }
}
