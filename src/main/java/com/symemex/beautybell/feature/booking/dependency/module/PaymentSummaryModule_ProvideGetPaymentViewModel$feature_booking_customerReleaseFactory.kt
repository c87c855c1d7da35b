/*
 * Builds a ViewModelImpl around a GetPaymentCloudService. It is assembled the same way as the
 * refund factory: the base URL, a BookingContract from Retrofit and a PaymentSummaryMapper.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.booking.data.GetPaymentCloudService
import com.symemex.beautybell.module.booking.data.PaymentSummaryMapper
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `PaymentSummaryModule_ProvideGetPaymentViewModel$feature_booking_customerReleaseFactory`(
    @JvmField val module: PaymentSummaryModule,
    @JvmField val baseUrl: Provider<String>,
    @JvmField val retrofit: Provider<Retrofit>,
) : Factory<Any> {
    /**
     * Providers are read once per call, so each get() returns a separate view model with its own
     * service and mapper.
     */
    override fun get(): Any {
        val url = baseUrl.get()
        val contract = retrofit.get().create(BookingContract::class.java)
        val mapper = PaymentSummaryMapper()
        val service = GetPaymentCloudService(url, contract, mapper)
        return ViewModelImpl(false, UseCaseImpl(service))
    }
}
