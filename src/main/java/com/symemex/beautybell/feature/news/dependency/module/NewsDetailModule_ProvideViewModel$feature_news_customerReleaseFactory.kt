/*
 * Builds the news detail view model by hand. It reads the base URL, Retrofit, database helper and
 * locale from providers, then builds a Retrofit NewsContract, a locale-based mapper and a
 * database-backed cache. It joins the cloud service and the cache in UseCaseUpdateImpl and wraps
 * that in ViewModelImpl.
 */
package com.symemex.beautybell.feature.news.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.domain.UseCaseUpdateImpl
import com.symemex.beautybell.module.news.cache.NewsCache
import com.symemex.beautybell.module.news.cache.NewsDataSource
import com.symemex.beautybell.module.news.data.NewsDetailCloudService
import com.symemex.beautybell.module.news.data.NewsDetailMapper
import com.symemex.beautybell.module.news.data.contract.NewsContract
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * A [Factory] of [ViewModel]
 */
internal class `NewsDetailModule_ProvideViewModel$feature_news_customerReleaseFactory` constructor(
    val module: NewsDetailModule,
    val baseUrlProvider: Provider<String>,
    val retrofitProvider: Provider<Retrofit>,
    val databaseHelperProvider: Provider<SQLiteOpenHelper>,
    val localeProvider: Provider<Locale>
) : Factory<Any> {

    /**
     * Every call reads each provider again and builds new objects, so callers get a new view model
     * each time.
     */
    override fun get(): Any {
        val baseUrl: String = baseUrlProvider.get()
        val retrofit: Retrofit = retrofitProvider.get()
        val databaseHelper: SQLiteOpenHelper = databaseHelperProvider.get()
        val locale: Locale = localeProvider.get()

        val contract = retrofit.create(NewsContract::class.java)
        val mapper = NewsDetailMapper(locale)
        // writableDatabase opens the database for writing, creating or upgrading it through the
        // helper if needed.
        val db = databaseHelper.writableDatabase

        val dataSource = NewsDataSource(db)
        // 30 days in seconds
        val cache = NewsCache(dataSource, 2592000)
        val cloudService = NewsDetailCloudService(baseUrl, contract, mapper)

        // The use case gets both sources: the cloud service for fetching and the cache for stored
        // news.
        val useCase = UseCaseUpdateImpl(cloudService, cache)

        return ViewModelImpl(false, useCase)
    }
}
