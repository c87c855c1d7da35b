/*
 * Builds a category-type list view model on each get() call from Retrofit, the database helper,
 * the locale and the base URL. A CategoryContract proxy and a CategoryTypesMapper feed the cloud
 * service. A CategoryTypesDataSource over the writable database backs a Cache that both the cache
 * service and the use case receive, so both work with one instance. The use case then drives
 * ListViewModelImpl, and each call builds a new graph.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.module.category.data.CategoryTypesCloudService
import com.symemex.beautybell.module.category.data.CategoryTypesMapper
import com.symemex.beautybell.module.category.data.cache.CategoryTypesDataSource
import com.symemex.beautybell.module.category.data.contract.CategoryContract
import dagger.internal.Factory
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.commonui.viewmodel.ListViewModel
import retrofit2.Retrofit
import java.util.Locale
import javax.inject.Provider

class `CategoryTypeModule_ProvideViewModel$feature_listing_customerReleaseFactory`(val module: CategoryTypeModule, val baseUrl: Provider<String>, val retrofit: Provider<Retrofit>, val databaseHelper: Provider<SQLiteOpenHelper>, val locale: Provider<Locale>) : Factory<ListViewModel<ListRequest, CategoryType>> {
  override fun get(): ListViewModel<ListRequest, CategoryType> {
    val baseUrl = this.baseUrl.get()
    val retrofit = this.retrofit.get()
    val databaseHelper = this.databaseHelper.get()
    val locale = this.locale.get()
    val contract = retrofit.create(CategoryContract::class.java)
    val mapper = CategoryTypesMapper(locale)
    val writableDatabase = databaseHelper.writableDatabase
    // Takes no name string, unlike BeauticianDataSource and BookingListDataSource in the other
    // list factories.
    val dataSource = CategoryTypesDataSource(writableDatabase)
    val cache = Cache(dataSource, 2592000)
    val cloudService = CategoryTypesCloudService(baseUrl, contract, mapper)
    val cacheService = ListCacheService<ListRequest, DataList<CategoryType>, CategoryType>(cache)
    // Unlike the beautician and booking list factories, this one passes a fourth argument, true,
    // to ListUseCaseImpl.
    val useCase = ListUseCaseImpl(cloudService, cacheService, cache, true)
    return ListViewModelImpl(useCase, false)
  }
}
