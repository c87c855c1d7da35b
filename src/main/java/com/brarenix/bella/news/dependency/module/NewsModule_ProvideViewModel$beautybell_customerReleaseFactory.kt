/*
 * Assembles a news list view model on every get(). It pulls the base URL, Retrofit, SQLite helper
 * and locale from providers. It builds a cloud service over the Retrofit-made NewsContract and a
 * cache over a NewsDataSource on the writable database. It then hands the cloud service, cache
 * service and cache to ListUseCaseImpl, wrapped in a ListViewModelImpl.
 */
package com.brarenix.bella.news.dependency.module

import com.symemex.beautybell.module.news.data.model.News
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.commonui.viewmodel.ListViewModel
import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.module.news.cache.NewsDataSource
import com.symemex.beautybell.module.news.data.NewsCloudService
import com.symemex.beautybell.module.news.data.NewsListMapper
import com.symemex.beautybell.module.news.data.contract.NewsContract
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `NewsModule_ProvideViewModel$beautybell_customerReleaseFactory`(
    val module: NewsModule,
    val baseUrlProvider: Provider<String>,
    val retrofitProvider: Provider<Retrofit>,
    val sqliteOpenHelperProvider: Provider<SQLiteOpenHelper>,
    val localeProvider: Provider<Locale>
) : Factory<ListViewModel<ListRequest, News>> {
    public override fun get(): ListViewModel<ListRequest, News> {
        val baseUrl = baseUrlProvider.get()
        val retrofit = retrofitProvider.get()
        val sqliteOpenHelper = sqliteOpenHelperProvider.get()
        val locale = localeProvider.get()
        val contract = retrofit.create(NewsContract::class.java)
        val mapper = NewsListMapper(locale)
        // Getting writableDatabase may open or create the database on disk, so this runs on
        // whatever thread calls get().
        val writableDatabase = sqliteOpenHelper.writableDatabase
        val dataSource = NewsDataSource(writableDatabase)
        // This single Cache backs both the cache service and the use case, so both see the same
        // stored entries.
        val cache = Cache(dataSource, 2592000)
        val cloudService = NewsCloudService(baseUrl, contract, mapper)
        val cacheService = ListCacheService<ListRequest, DataList<News>, News>(cache)
        val useCase = ListUseCaseImpl(cloudService, cacheService, cache, false)
        return ListViewModelImpl(useCase, true)
    }
}
