/*
 * Supplies, through Dagger, a cache over the bookings table and the cart venue view model. The
 * view model's UseCaseBookingImpl combines three parts in positional order: an address update
 * cloud service, a booking creation cloud service and an address cache. Both cloud services share
 * the base URL and one Retrofit instance, but each gets its own contract proxy. Both caches in
 * this module read the helper's writable database and use an expiry value of 2592000. None of
 * these providers is scoped, so each request builds new objects.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.AddressMapper
import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.module.address.cache.AddressDataSource
import com.symemex.beautybell.module.address.data.AddressDetailMapper
import com.symemex.beautybell.module.address.data.UpdateAddressCloudService
import com.symemex.beautybell.module.address.data.contract.AddressContract
import com.symemex.beautybell.module.booking.cache.BookingListDataSource
import com.symemex.beautybell.module.booking.data.BookingDetailMapper
import com.symemex.beautybell.module.booking.data.BookingMapper
import com.symemex.beautybell.module.booking.data.CreateBookingCloudService
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.domain.UseCaseBookingImpl
import com.symemex.beautybell.module.booking.viewmodel.CartVenueViewModelImpl
import dagger.Module
import dagger.Provides
import java.util.Locale
import retrofit2.Retrofit

@Module
class CartVenueModule {

    /**
     * Bound as Cache<*, *>. The data source reads the table named bookings, the same name
     * CustomRequestBidModule gives its BookingListDataSource. The view model built below does not
     * use this cache.
     */
    @Provides
    fun provideCache(databaseHelper: SQLiteOpenHelper): Cache<*, *> = Cache(
            dataSource = BookingListDataSource(
                    table = "bookings",
                    database = databaseHelper.writableDatabase),
            dataExpiry = 2592000)

    /**
     * The parameter order here is the order its factory must supply values in: base URL, AppType,
     * database helper, Retrofit, then Locale.
     */
    @Provides
    fun provideViewModel(
            baseUrl: String,
            appType: AppType,
            databaseHelper: SQLiteOpenHelper,
            retrofit: Retrofit,
            locale: Locale
    ): Any {

        // These mappers are built ahead of the view model only to feed the BookingMapper below.
        // AddressMapper gets null, and UserMapper gets the injected locale.
        val addressMapper = AddressMapper(null)
        val userMapper = UserMapper(locale)

        // UseCaseBookingImpl takes its arguments by position: the address update service, then the
        // booking creation service, then the address cache. Swapping them changes which service
        // handles which call. The address service receives appType.value rather than the AppType
        // itself.
        return CartVenueViewModelImpl(
                useCase = UseCaseBookingImpl(
                        UpdateAddressCloudService(
                                mPath = baseUrl,
                                mAppType = appType.value,
                                mService = retrofit.create(AddressContract::class.java),
                                mMapper = AddressDetailMapper()
                        ),
                        CreateBookingCloudService(
                                service = retrofit.create(BookingContract::class.java),
                                path = baseUrl,
                                mapper = BookingDetailMapper(BookingMapper(
                                        locale,
                                        BeauticianMapper(locale, null),
                                        userMapper,
                                        addressMapper,
                                        null
                                ))
                        ),
                        Cache(
                                dataSource = AddressDataSource(database = databaseHelper.writableDatabase),
                                dataExpiry = 2592000
                        )))
    }
}
