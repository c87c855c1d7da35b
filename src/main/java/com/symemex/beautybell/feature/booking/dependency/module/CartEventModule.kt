/*
 * Provides the cart event view model through Dagger. A Retrofit-created BookingContract, the base
 * URL as path and an AvailabilityMapper feed CheckAvailabilityCloudService. UseCaseImpl wraps that
 * service, and CartEventViewModelImpl receives the use case.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.booking.data.AvailabilityMapper
import com.symemex.beautybell.module.booking.data.CheckAvailabilityCloudService
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.viewmodel.CartEventViewModelImpl
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class CartEventModule {

    /**
     * Takes Retrofit before the base URL, so its factory must pass them in that order. Named
     * arguments keep the service's path, service and mapper matched.
     */
    @Provides
    fun provideViewModel(
            retrofit: Retrofit,
            baseUrl: String
    ): Any = CartEventViewModelImpl(UseCaseImpl(
            CheckAvailabilityCloudService(
                    path = baseUrl,
                    service = retrofit.create(BookingContract::class.java),
                    mapper = AvailabilityMapper()
            )))
}
