/*
 * Implements Dagger's Factory for the change-password view model. Each get call pulls fresh values
 * from the Retrofit, host and app type providers and passes them to provideViewModel on the held
 * module, returning the result as Any.
 */
package com.symemex.beautybell.feature.changepassword.dependency.module

import com.symemex.beautybell.data.model.AppType

import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

class `ChangePasswordModule_ProvideViewModel$feature_changepassword_customerReleaseFactory` (
    private val module: ChangePasswordModule,
    private val retrofitProvider: Provider<Retrofit>,
    private val hostProvider: Provider<String>,
    private val appTypeProvider: Provider<AppType>
) : Factory<Any> {

    override fun get(): Any = module.provideViewModel(
        retrofitProvider.get(),
        hostProvider.get(),
        appTypeProvider.get()
    )
}
