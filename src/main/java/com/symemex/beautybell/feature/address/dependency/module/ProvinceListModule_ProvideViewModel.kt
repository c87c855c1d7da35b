/*
 * Builds the province list view model, shaped like the address list one but without an app type.
 * ProvinceListCloudService gets the base URL, a Retrofit AddressContract client and a
 * ProvinceListMapper through its mPath, mService and mMapper parameters. ListUseCaseImpl pairs
 * that service with the province cache. The view model loads its initial cache and is returned as
 * Any.
 */
package com.symemex.beautybell.feature.address.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Province
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.address.data.ProvinceListCloudService
import com.symemex.beautybell.module.address.data.ProvinceListMapper
import com.symemex.beautybell.module.address.data.contract.AddressContract
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `ProvinceListModule_ProvideViewModel$feature_address_customerReleaseFactory`(
        val module: ProvinceListModule,
        val baseUrlProvider: Provider<String>,
        val retrofitProvider: Provider<Retrofit>,
        val cacheProvider: Provider<Cache<ListRequest, Province>>
) : Factory<Any> {

    override fun get(): Any {
        val baseUrl = baseUrlProvider.get()
        val retrofit = retrofitProvider.get()
        // The single cache fetched here is shared by the ListCacheService and the use case,
        // because the province cache factory builds a new Cache on each get.
        val cache = cacheProvider.get()
        return ListViewModelImpl(
                useCase = ListUseCaseImpl(
                        service = ProvinceListCloudService(
                                mPath = baseUrl,
                                mService = retrofit.create(AddressContract::class.java),
                                mMapper = ProvinceListMapper()
                        ),
                        cacheService = ListCacheService(cache),
                        cache = cache
                ),
                loadInitialCache = true
        )
    }
}
