/*
 * Dagger Factory for the complaint view model. Each get() reads the base URL, Retrofit and Locale
 * from its providers and passes them in that order to
 * BookingComplaintModule.provideCreateViewModel.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `BookingComplaintModule_ProvideCreateViewModel$feature_booking_customerReleaseFactory`(
        val module: BookingComplaintModule,
        val baseUrlProvider: Provider<String>,
        val retrofitProvider: Provider<Retrofit>,
        val localeProvider: Provider<Locale>
) : Factory<Any> {

    override fun get(): Any =
            module.provideCreateViewModel(baseUrlProvider.get(), retrofitProvider.get(), localeProvider.get())
}
