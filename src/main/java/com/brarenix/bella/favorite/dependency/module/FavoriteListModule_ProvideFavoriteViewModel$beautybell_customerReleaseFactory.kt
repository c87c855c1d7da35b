/*
 * Assembles the favorites list view model on each get(). Retrofit builds a FavoriteContract and a
 * locale-bound BeauticianListMapper is created; both feed a FavoriteListCloudService. The injected
 * cache is wrapped in a ListCacheService, and both services plus the cache go into
 * ListUseCaseImpl, which the returned ListViewModelImpl drives.
 */
package com.brarenix.bella.favorite.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ListViewModel
import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.module.beautician.data.BeauticianListMapper
import com.symemex.beautybell.module.favorite.data.FavoriteListCloudService
import com.symemex.beautybell.module.favorite.data.contract.FavoriteContract
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `FavoriteListModule_ProvideFavoriteViewModel$beautybell_customerReleaseFactory`(val module: FavoriteListModule, val baseUrlProvider: Provider<String>, val retrofitProvider: Provider<Retrofit>, val localeProvider: Provider<Locale>, val cacheProvider: Provider<Cache<FilterRequest, Beautician>>) : Factory<ListViewModel<FilterRequest, Beautician>> {
    public override fun get(): ListViewModel<FilterRequest, Beautician> {
        // Every provider is read once per call, and each call builds a new view model and service
        // chain.
        val baseUrl = this.baseUrlProvider.get()
        val retrofit = this.retrofitProvider.get()
        val locale = this.localeProvider.get()
        // the same cache instance backs both the cache service and the use case
        val cache = this.cacheProvider.get()
        // Retrofit generates the FavoriteContract implementation from the interface's annotations,
        // using the configuration of the injected Retrofit instance.
        val innerFavoriteContract: FavoriteContract = retrofit.create(FavoriteContract::class.java)
        val innerMapper: BeauticianListMapper = BeauticianListMapper(locale)
        val innerCloudService = FavoriteListCloudService(baseUrl, innerFavoriteContract, innerMapper)
        // The cache service is typed on FilterRequest requests, DataList<Beautician> results and
        // Beautician items, matching the type parameters of FavoriteListFragment's ListFragment.
        val innerCacheService = ListCacheService<FilterRequest, DataList<Beautician>, Beautician>(cache)
        val innerUseCase = ListUseCaseImpl(innerCloudService, innerCacheService, cache)
        return ListViewModelImpl(innerUseCase, true)
    }
}
