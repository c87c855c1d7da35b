/*
 * Dagger Factory that, on each get(), reads the base URL and then Retrofit from its providers. It
 * forwards them in that order to PaymentSummaryModule.provideGetCustomRequestPaymentViewModel.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `PaymentSummaryModule_ProvideGetCustomRequestPaymentViewModel$feature_booking_customerReleaseFactory`(
        val module: PaymentSummaryModule,
        val baseUrlProvider: Provider<String>,
        val retrofitProvider: Provider<Retrofit>
) : Factory<Any> {

    override fun get(): Any =
            module.provideGetCustomRequestPaymentViewModel(baseUrlProvider.get(), retrofitProvider.get())
}
