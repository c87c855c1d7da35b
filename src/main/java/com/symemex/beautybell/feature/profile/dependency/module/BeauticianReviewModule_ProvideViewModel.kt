/*
 * Factory that builds the beautician review list view model on each get(). A Retrofit
 * ReviewContract plus a ReviewListMapper built with the injected Locale feed
 * ReviewListCloudService. A Cache over ReviewDataSource on the writable database backs
 * ListCacheService. ListUseCaseImpl then combines both services with the raw cache, and
 * ListViewModelImpl wraps the result.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import com.symemex.beautybell.module.review.data.model.Review
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.domain.request.ListRequest
import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.module.review.cache.ReviewDataSource
import com.symemex.beautybell.module.review.data.ReviewListCloudService
import com.symemex.beautybell.module.review.data.ReviewListMapper
import com.symemex.beautybell.module.review.data.contract.ReviewContract
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

internal class `BeauticianReviewModule_ProvideViewModel$feature_profile_customerReleaseFactory`(
    module: BeauticianReviewModule,
    baseUrlProvider: Provider<String>,
    retrofitProvider: Provider<Retrofit>,
    databaseHelperProvider: Provider<SQLiteOpenHelper>,
    localeProvider: Provider<Locale>
): Factory<Any> {

    private val module: BeauticianReviewModule

    private val baseUrlProvider: Provider<String>

    private val retrofitProvider: Provider<Retrofit>

    private val databaseHelperProvider: Provider<SQLiteOpenHelper>

    private val localeProvider: Provider<Locale>

    init {
        this.module = module
        this.baseUrlProvider = baseUrlProvider
        this.retrofitProvider = retrofitProvider
        this.databaseHelperProvider = databaseHelperProvider
        this.localeProvider = localeProvider
    }

    override fun get(): Any {
        var baseUrl = baseUrlProvider.get()
        var retrofit = retrofitProvider.get()
        var databaseHelper = databaseHelperProvider.get()
        var locale = localeProvider.get()
        var contract = retrofit.create(ReviewContract::class.java)
        var mapper = ReviewListMapper(locale)
        // getWritableDatabase may create or upgrade the database on first use and throws
        // SQLiteException if it cannot open it, in which case no view model is built.
        var database = databaseHelper.getWritableDatabase()
        // Unlike the beautician and gallery sources, ReviewDataSource takes only the database and
        // no name string.
        var source = ReviewDataSource(database)
        // Each get() creates a fresh Cache, so two review view models never share one Cache
        // instance.
        var cache = Cache(source, 2592000)
        var cloudService = ReviewListCloudService(baseUrl, contract, mapper)
        // The type arguments ListRequest, DataList<Review> and Review take the places that
        // FilterRequest, Detail<Beautician> and Beautician hold in the detail factory; the use
        // case after this line gets false where GetDetailUseCaseImpl gets true.
        var cacheService = ListCacheService<ListRequest, DataList<Review>, Review>(cache)
        // The same cache goes in twice, directly and inside cacheService.
        var useCase = ListUseCaseImpl(cloudService, cacheService, cache, false)
        // ListViewModelImpl takes the use case first and the boolean second, which is the reverse
        // of the ViewModelImpl constructor order used elsewhere.
        return ListViewModelImpl(useCase, true)
    }
}
