/*
 * Builds the address list view model. ListUseCaseImpl combines the injected address cache with an
 * AddressListCloudService, which is built from the base URL, the app type value, a Retrofit
 * AddressContract client and an AddressListMapper. The use case receives the cache both directly
 * and wrapped in a ListCacheService. The result is a ListViewModelImpl with loadInitialCache set
 * to true, returned as Any.
 */
package com.symemex.beautybell.feature.address.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.address.data.AddressListCloudService
import com.symemex.beautybell.module.address.data.AddressListMapper
import com.symemex.beautybell.module.address.data.contract.AddressContract
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `AddressListModule_ProvideViewModel$feature_address_customerReleaseFactory`(
        val module: AddressListModule,
        val retrofitProvider: Provider<Retrofit>,
        val baseUrlProvider: Provider<String>,
        val appTypeProvider: Provider<AppType>,
        val cacheProvider: Provider<Cache<ListRequest, Address>>
) : Factory<Any> {

    override fun get(): Any {
        val retrofit = retrofitProvider.get()
        val baseUrl = baseUrlProvider.get()
        val appType = appTypeProvider.get()
        // Fetching the cache once gives the ListCacheService and the use case the same Cache
        // object. The address cache factory returns a new one on every get.
        val cache = cacheProvider.get()
        return ListViewModelImpl(
                useCase = ListUseCaseImpl(
                        service = AddressListCloudService(
                                path = baseUrl,
                                appType = appType.value,
                                service = retrofit.create(AddressContract::class.java),
                                mapper = AddressListMapper()
                        ),
                        cacheService = ListCacheService(cache),
                        cache = cache
                ),
                loadInitialCache = true
        )
    }
}
