/*
 * Provides, through Dagger, a generic ViewModelImpl for the custom request payment summary. The
 * base URL, a Retrofit-created BookingContract and a PaymentSummaryMapper feed
 * GetCustomRequestPaymentCloudService, which UseCaseImpl wraps.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.booking.data.PaymentSummaryMapper
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.GetCustomRequestPaymentCloudService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class PaymentSummaryModule {

    /**
     * Bound as Any, with false as ViewModelImpl's first argument. It has no scope, so each request
     * builds a new contract proxy, service and view model.
     */
    @Provides
    fun provideGetCustomRequestPaymentViewModel(
            baseUrl: String,
            retrofit: Retrofit
    ): Any = ViewModelImpl(
        false,
        useCase = UseCaseImpl(
                GetCustomRequestPaymentCloudService(
                        baseUrl,
                        retrofit.create(BookingContract::class.java),
                        PaymentSummaryMapper()
                )
        )
    )
}
