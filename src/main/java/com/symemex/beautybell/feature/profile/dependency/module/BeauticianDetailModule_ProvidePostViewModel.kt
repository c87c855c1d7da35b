/*
 * Factory that builds a new view model on each get(), backed only by a Retrofit-based
 * SetFavoriteCloudService. A FavoriteContract proxy and a FavoriteDetailMapper feed that service,
 * which is wrapped first in a UseCaseImpl and then in a ViewModelImpl. Unlike the other detail
 * factories, no database or cache takes part.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.favorite.data.FavoriteDetailMapper
import com.symemex.beautybell.module.favorite.data.SetFavoriteCloudService
import com.symemex.beautybell.module.favorite.data.contract.FavoriteContract
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

internal class `BeauticianDetailModule_ProvidePostViewModel$feature_profile_customerReleaseFactory`(
    module: BeauticianDetailModule,
    baseUrlProvider: Provider<String>,
    retrofitProvider: Provider<Retrofit>
): Factory<Any> {

    private val module: BeauticianDetailModule

    private val baseUrlProvider: Provider<String>

    private val retrofitProvider: Provider<Retrofit>

    init {
        this.module = module
        this.baseUrlProvider = baseUrlProvider
        this.retrofitProvider = retrofitProvider
    }

    override fun get(): Any {
        var baseUrl = baseUrlProvider.get()
        var retrofit = retrofitProvider.get()
        // Retrofit.create returns a proxy that implements FavoriteContract, so every get() makes a
        // new one from the shared Retrofit.
        var contract = retrofit.create(FavoriteContract::class.java)
        var mapper = FavoriteDetailMapper()
        var cloudService = SetFavoriteCloudService(baseUrl, contract, mapper)
        var useCase = UseCaseImpl(cloudService)
        // The first argument is false here, as in the update and cart view models; among the
        // ViewModelImpl factories, only the detail ProvideViewModel factory passes true.
        return ViewModelImpl(false, useCase)
    }
}
