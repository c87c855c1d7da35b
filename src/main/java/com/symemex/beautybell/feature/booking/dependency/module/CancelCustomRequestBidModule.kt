/*
 * Provides a generic ViewModelImpl through Dagger. Its use case calls
 * CancelCustomRequestBidCloudService. That service gets the base URL, a Retrofit-created
 * BookingContract and a BookingDetailMapper, which is built from a BookingMapper fed by
 * locale-aware beautician and user mappers and an address mapper.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.AddressMapper
import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.booking.data.BookingDetailMapper
import com.symemex.beautybell.module.booking.data.BookingMapper
import com.symemex.beautybell.module.booking.data.CancelCustomRequestBidCloudService
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import dagger.Module
import dagger.Provides
import java.util.Locale
import retrofit2.Retrofit

@Module
class CancelCustomRequestBidModule {

    /**
     * Passes false as ViewModelImpl's first argument. Null goes to the beautician mapper's second
     * argument, to AddressMapper and to BookingMapper's last argument. The result is bound as Any
     * and is unscoped, so every request builds the whole object graph again.
     */
    @Provides
    fun provideBidViewModel(
            baseUrl: String,
            retrofit: Retrofit,
            locale: Locale
    ): Any = ViewModelImpl(
            false,
            useCase = UseCaseImpl(CancelCustomRequestBidCloudService(
            baseUrl,
            retrofit.create(BookingContract::class.java),
            BookingDetailMapper(
                    BookingMapper(
                            locale,
                            BeauticianMapper(locale, null),
                            UserMapper(locale),
                            AddressMapper(null),
                            null)))))
}
