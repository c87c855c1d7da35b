/*
 * Builds the view model that sends favorite requests. get() creates a Retrofit FavoriteContract,
 * wraps it with the base URL and a FavoriteDetailMapper in a SetFavoriteCloudService, puts that
 * behind a UseCaseImpl and returns a ViewModelImpl over it. Both providers are read on every
 * get(), so each call gives a separate chain built from the base URL and Retrofit current at that
 * moment.
 */
package com.brarenix.bella.favorite.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.favorite.data.FavoriteDetailMapper
import com.symemex.beautybell.module.favorite.data.SetFavoriteCloudService
import com.symemex.beautybell.module.favorite.data.contract.FavoriteContract
import com.symemex.beautybell.module.favorite.data.model.Favorite
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Unlike the list view model, this use case gets no cache, so every favorite request goes straight
 * to the cloud service.
 */
class `SetFavoriteModule_ProvidePostViewModel$beautybell_customerReleaseFactory`(val module: SetFavoriteModule, val baseUrlProvider: Provider<String>, val retrofitProvider: Provider<Retrofit>) : Factory<ViewModel<FavoriteRequest, Detail<Favorite>>> {
    public override fun get(): ViewModel<FavoriteRequest, Detail<Favorite>> {
        val baseUrl = this.baseUrlProvider.get()
        // Retrofit.create returns a proxy that implements the contract interface's annotated
        // calls.
        val innerFavoriteContract: FavoriteContract = this.retrofitProvider.get().create(FavoriteContract::class.java)
        val innerMapper: FavoriteDetailMapper = FavoriteDetailMapper()
        val innerCloudService = SetFavoriteCloudService(baseUrl, innerFavoriteContract, innerMapper)
        val innerUseCase = UseCaseImpl(innerCloudService)
        return ViewModelImpl(false, innerUseCase)
    }
}
