/*
 * Dagger factory that assembles a beautician search view model on each get. It pulls the
 * application id, Retrofit, locale and cache from their providers, then chains them: a
 * Retrofit-created BeauticianContract and a locale-aware list mapper form the cloud service, and
 * the cache is wrapped in a ListCacheService. Both feed UseCaseSearchImpl, which the view model
 * receives. The return type is Any, so callers must cast the result.
 */
package com.symemex.beautybell.feature.beautician.dependency.module

import com.symemex.beautybell.commonui.viewmodel.SearchViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.domain.UseCaseSearchImpl
import com.symemex.beautybell.module.beautician.data.BeauticianCloudService
import com.symemex.beautybell.module.beautician.data.BeauticianListMapper
import com.symemex.beautybell.module.beautician.data.contract.BeauticianContract

import dagger.internal.Factory

import java.util.Locale

import javax.inject.Provider

import retrofit2.Retrofit

class `SearchBeauticianModule_ProvideViewModel$feature_beautician_customerReleaseFactory`(
    val module: SearchBeauticianModule,
    val applicationIdProvider: Provider<String>,
    val retrofitProvider: Provider<Retrofit>,
    val localeProvider: Provider<Locale>,
    val cacheProvider: Provider<Cache<FilterRequest, Beautician>>
) : Factory<Any> {
    override fun get(): Any {
        // All four providers are resolved before anything is built, so a failing provider throws
        // before any service object exists.
        val applicationId = applicationIdProvider.get()
        val retrofit = retrofitProvider.get()
        val locale = localeProvider.get()
        val cache = cacheProvider.get()
        return SearchViewModelImpl(
            3,
            UseCaseSearchImpl(
                BeauticianCloudService(
                    applicationId,
                    retrofit.create(BeauticianContract::class.java),
                    BeauticianListMapper(locale)
                ),
                ListCacheService(cache)
            )
        )
    }
}
