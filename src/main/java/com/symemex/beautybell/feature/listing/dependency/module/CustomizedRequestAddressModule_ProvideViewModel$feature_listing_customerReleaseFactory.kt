/*
 * Wires the customized-request address view model from an address-update service and a
 * request-creation service. Two Retrofit proxies feed them: one service uses AddressDetailMapper
 * and the app type's value, and the other maps replies through a chain of booking mappers.
 * UseCaseCustomizeRequestImpl combines both services with an address Cache over the writable
 * database, and CustomizedRequestAddressViewModelImpl wraps the use case. Every get() rebuilds the
 * whole graph.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import android.database.sqlite.SQLiteOpenHelper
import com.symemex.beautybell.data.AddressMapper
import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.module.address.cache.AddressDataSource
import com.symemex.beautybell.module.address.data.AddressDetailMapper
import com.symemex.beautybell.module.address.data.UpdateAddressCloudService
import com.symemex.beautybell.module.address.data.contract.AddressContract
import com.symemex.beautybell.module.booking.data.BookingDetailMapper
import com.symemex.beautybell.module.booking.data.BookingMapper
import com.symemex.beautybell.module.booking.data.CreateCustomizeRequestCloudService
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.domain.UseCaseCustomizeRequestImpl
import com.symemex.beautybell.module.booking.viewmodel.CustomizedRequestAddressViewModelImpl
import com.symemex.beautybell.data.cache.Cache
import dagger.internal.Factory
import com.symemex.beautybell.data.model.AddressRequest
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.module.booking.viewmodel.CustomizedRequestAddressViewModel
import retrofit2.Retrofit
import java.util.Locale
import javax.inject.Provider

class `CustomizedRequestAddressModule_ProvideViewModel$feature_listing_customerReleaseFactory`(val module: CustomizedRequestAddressModule, val baseUrl: Provider<String>, val appType: Provider<AppType>, val databaseHelper: Provider<SQLiteOpenHelper>, val retrofit: Provider<Retrofit>, val locale: Provider<Locale>) : Factory<CustomizedRequestAddressViewModel<Detail<Booking>>> {
  override fun get(): CustomizedRequestAddressViewModel<Detail<Booking>> {
    val baseUrl = this.baseUrl.get()
    val appType = this.appType.get()
    val databaseHelper = this.databaseHelper.get()
    val retrofit = this.retrofit.get()
    val locale = this.locale.get()
    val addressContract = retrofit.create(AddressContract::class.java)
    val bookingContract = retrofit.create(BookingContract::class.java)
    val addressDetailMapper = AddressDetailMapper()
    // The mappers are built in dependency order, since each is a constructor argument to the next:
    // the address, user and beautician mappers feed BookingMapper, which BookingDetailMapper
    // wraps. AddressMapper's only argument and the last argument of BeauticianMapper and
    // BookingMapper are null.
    val addressMapper = AddressMapper(null)
    val userMapper = UserMapper(locale)
    val beauticianMapper = BeauticianMapper(locale, null)
    val bookingMapper = BookingMapper(locale, beauticianMapper, userMapper, addressMapper, null)
    val bookingDetailMapper = BookingDetailMapper(bookingMapper)
    val writableDatabase = databaseHelper.writableDatabase
    // Unlike in the list factories, this data source is generic, typed on AddressRequest, and
    // takes no name string.
    val dataSource = AddressDataSource<AddressRequest>(writableDatabase)
    val cache = Cache(dataSource, 2592000)
    // Only this service receives the app type, through appType.value; the request-creation service
    // gets just the base URL, its contract and its mapper.
    val updateAddressService = UpdateAddressCloudService(baseUrl, appType.value, addressContract, addressDetailMapper)
    val createRequestService = CreateCustomizeRequestCloudService(baseUrl, bookingContract, bookingDetailMapper)
    val useCase = UseCaseCustomizeRequestImpl(updateAddressService, createRequestService, cache)
    return CustomizedRequestAddressViewModelImpl(useCase)
  }
}
