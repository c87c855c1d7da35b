/*
 * Builds the top-beautician list view model each time get() is called. It reads a domain string, a
 * Retrofit instance, a Locale and a beautician cache from its providers. It creates the
 * BeauticianContract API from Retrofit, wraps it in a cloud service with a locale-based mapper,
 * and joins that with the cache into a ListUseCaseImpl that backs the view model.
 */
package com.brarenix.bella.beautician.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ListViewModel
import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.module.beautician.data.BeauticianCloudService
import com.symemex.beautybell.module.beautician.data.BeauticianListMapper
import com.symemex.beautybell.module.beautician.data.contract.BeauticianContract
import dagger.internal.Factory
import retrofit2.Retrofit
import java.util.Locale
import javax.inject.Provider

internal class `BeauticianModule_ProvideTopBeauticianViewModel$beautybell_customerReleaseFactory`(
    @JvmField val module: BeauticianModule,
    @JvmField val stringProvider: Provider<String>,
    @JvmField val retrofitProvider: Provider<Retrofit>,
    @JvmField val localeProvider: Provider<Locale>,
    @JvmField val cacheProvider: Provider<Cache<FilterRequest, Beautician>>
) : Factory<ListViewModel<FilterRequest, Beautician>> {
    /**
     * Each call builds a new use case and view model, so two calls give separate objects even when
     * the providers hand back shared inputs.
     */
    override fun get(): ListViewModel<FilterRequest, Beautician> {
        val domain = stringProvider.get()
        val retrofit = retrofitProvider.get()
        val locale = localeProvider.get()
        val cache = cacheProvider.get()
        val contract = retrofit.create(BeauticianContract::class.java)
        val cloudService = BeauticianCloudService(domain, contract, BeauticianListMapper(locale))
        // The same cache instance goes in twice: once wrapped in ListCacheService and once
        // directly.
        val useCase = ListUseCaseImpl(cloudService, ListCacheService(cache), cache)
        return ListViewModelImpl(useCase, true)
    }
}
