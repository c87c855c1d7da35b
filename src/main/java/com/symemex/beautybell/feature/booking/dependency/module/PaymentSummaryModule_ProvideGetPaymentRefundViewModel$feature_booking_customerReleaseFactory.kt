/*
 * Builds a ViewModelImpl around a payment refund cloud service. The base URL and a BookingContract
 * created from the provided Retrofit feed a GetBookingPaymentRefundCloudService, and a UseCaseImpl
 * wraps that service.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.booking.data.PaymentSummaryMapper
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.GetBookingPaymentRefundCloudService
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `PaymentSummaryModule_ProvideGetPaymentRefundViewModel$feature_booking_customerReleaseFactory`(
    @JvmField val module: PaymentSummaryModule,
    @JvmField val baseUrl: Provider<String>,
    @JvmField val retrofit: Provider<Retrofit>,
) : Factory<Any> {
    /**
     * Each call reads both providers again and builds a new contract, mapper, service and view
     * model, since this factory keeps no instance between calls.
     */
    override fun get(): Any {
        val url = baseUrl.get()
        val contract = retrofit.get().create(BookingContract::class.java)
        val mapper = PaymentSummaryMapper()
        val service = GetBookingPaymentRefundCloudService(url, contract, mapper)
        return ViewModelImpl(false, UseCaseImpl(service))
    }
}
