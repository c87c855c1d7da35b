/*
 * Provides, through Dagger, a generic ViewModelImpl for custom request bids. Its
 * UseCaseUpdateBookingStatusImpl takes three parts in positional order. The first is a bid cloud
 * service that maps responses through a BookingDetailMapper. The second is an availability-check
 * cloud service. The third is a cache over the bookings table with an expiry value of 2592000.
 * Both services receive the same base URL.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.AddressMapper
import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.module.booking.cache.BookingListDataSource
import com.symemex.beautybell.module.booking.data.AvailabilityMapper
import com.symemex.beautybell.module.booking.data.BookingDetailMapper
import com.symemex.beautybell.module.booking.data.BookingMapper
import com.symemex.beautybell.module.booking.data.CheckAvailabilityCloudService
import com.symemex.beautybell.module.booking.data.CustomRequestBidCloudService
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.domain.UseCaseUpdateBookingStatusImpl
import dagger.Module
import dagger.Provides
import java.util.Locale
import retrofit2.Retrofit

@Module
class CustomRequestBidModule {

    /**
     * The parameter order fixes the order the factory must pass values in: base URL, Retrofit,
     * Locale, then the database helper. The result is bound as Any and is unscoped, so every
     * request rebuilds the mappers, services and cache.
     */
    @Provides
    fun provideBidViewModel(
            baseUrl: String,
            retrofit: Retrofit,
            locale: Locale,
            databaseHelper: SQLiteOpenHelper
    ): Any {
        // One contract instance is shared by both cloud services
        val bookingContract = retrofit.create(BookingContract::class.java)

        // The false first argument matches CancelCustomRequestBidModule. So do the nulls given to
        // BeauticianMapper, AddressMapper and BookingMapper's last argument.
        // UseCaseUpdateBookingStatusImpl's arguments are positional, so their order must stay bid
        // service, availability service, then cache.
        return ViewModelImpl(
                false,
                useCase = UseCaseUpdateBookingStatusImpl(

                CustomRequestBidCloudService(
                        baseUrl,
                        bookingContract,
                        BookingDetailMapper(BookingMapper(
                                locale,
                                BeauticianMapper(locale, null),
                                UserMapper(locale),
                                AddressMapper(null),
                                null
                        ))
                ),

                CheckAvailabilityCloudService(
                        baseUrl,
                        bookingContract,
                        AvailabilityMapper()
                ),

                Cache(
                        BookingListDataSource("bookings", databaseHelper.writableDatabase),
                        2592000
                )
        ))
    }
}
