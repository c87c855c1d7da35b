/*
 * Dagger Factory that, on each get(), reads Retrofit and then the base URL from its providers. It
 * passes them to CartEventModule.provideViewModel in that order.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `CartEventModule_ProvideViewModel$feature_booking_customerReleaseFactory`(
        val module: CartEventModule,
        val retrofitProvider: Provider<Retrofit>,
        val baseUrlProvider: Provider<String>
) : Factory<Any> {

    override fun get(): Any =
            module.provideViewModel(retrofitProvider.get(), baseUrlProvider.get())
}
