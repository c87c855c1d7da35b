/*
 * Dagger Factory for the bid cancellation view model. Each get() reads the base URL, Retrofit and
 * Locale from its providers and forwards them in that order to
 * CancelCustomRequestBidModule.provideBidViewModel.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `CancelCustomRequestBidModule_ProvideBidViewModel$feature_booking_customerReleaseFactory`(
        val module: CancelCustomRequestBidModule,
        val baseUrlProvider: Provider<String>,
        val retrofitProvider: Provider<Retrofit>,
        val localeProvider: Provider<Locale>
) : Factory<Any> {

    override fun get(): Any =
            module.provideBidViewModel(baseUrlProvider.get(), retrofitProvider.get(), localeProvider.get())
}
