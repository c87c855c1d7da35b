/*
 * Implements Dagger's Factory for the forgot-password view model. Each get call reads the
 * Retrofit, host and app type providers afresh and forwards them to provideViewModel on the stored
 * module, returning the result as Any.
 */
package com.symemex.beautybell.feature.forgotpassword.dependency.module

import com.symemex.beautybell.data.model.AppType

import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

class `ForgotPasswordModule_ProvideViewModel$feature_forgotpassword_customerReleaseFactory` (
    private val module: ForgotPasswordModule,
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
