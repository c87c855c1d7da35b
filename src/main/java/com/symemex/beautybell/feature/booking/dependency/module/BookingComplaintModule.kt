/*
 * Supplies the complaint screen's view model through Dagger. The base URL, a Retrofit-created
 * BookingContract and a locale-aware BookingComplaintMapper feed BookingComplaintCloudService.
 * UseCaseImpl wraps that service, and BookingComplaintViewModelImpl wraps the use case.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.booking.data.BookingComplaintCloudService
import com.symemex.beautybell.module.booking.data.BookingComplaintMapper
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.viewmodel.BookingComplaintViewModelImpl
import dagger.Module
import dagger.Provides
import java.util.Locale
import retrofit2.Retrofit

@Module
class BookingComplaintModule {

    /**
     * The binding is keyed on Any, the declared return type. It has no scope annotation, so each
     * request builds a new contract proxy, service and view model.
     */
    @Provides
    fun provideCreateViewModel(
            baseUrl: String,
            retrofit: Retrofit,
            locale: Locale
    ): Any = BookingComplaintViewModelImpl(UseCaseImpl(
            BookingComplaintCloudService(
                    baseUrl,
                    retrofit.create(BookingContract::class.java),
                    BookingComplaintMapper(locale)
            )))
}
