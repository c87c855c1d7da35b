/*
 * Builds the location search view model. A LocationListCloudService, built from the base URL, a
 * Retrofit AddressContract client and a LocationListMapper, is wrapped with the location cache in
 * a UseCaseSearchImpl and then in a SearchViewModelImpl. Unlike the list factories, the use case
 * sees the cache only through ListCacheService. The result is returned as Any.
 */
package com.symemex.beautybell.feature.address.dependency.module

import com.symemex.beautybell.commonui.viewmodel.SearchViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Location
import com.symemex.beautybell.domain.UseCaseSearchImpl
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.address.data.LocationListCloudService
import com.symemex.beautybell.module.address.data.LocationListMapper
import com.symemex.beautybell.module.address.data.contract.AddressContract
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `SearchLocationModule_ProvideViewModel$feature_address_customerReleaseFactory`(
        val module: SearchLocationModule,
        val baseUrlProvider: Provider<String>,
        val retrofitProvider: Provider<Retrofit>,
        val cacheProvider: Provider<Cache<ListRequest, Location>>
) : Factory<Any> {

    override fun get(): Any {
        val baseUrl = baseUrlProvider.get()
        val retrofit = retrofitProvider.get()
        // Each get creates a new service, use case and view model around the cache fetched here.
        val cache = cacheProvider.get()
        // 3 is passed positionally as SearchViewModelImpl's first argument, ahead of the named
        // useCase.
        return SearchViewModelImpl(
                3,
                useCase = UseCaseSearchImpl(
                        service = LocationListCloudService(
                                mPath = baseUrl,
                                mService = retrofit.create(AddressContract::class.java),
                                mMapper = LocationListMapper()
                        ),
                        cacheService = ListCacheService(cache)
                )
        )
    }
}
