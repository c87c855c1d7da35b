/*
 * Assembles the booking-list view model from four providers. Retrofit yields the BookingContract
 * API, which joins the base URL and a locale-aware BookingListMapper to form the cloud service.
 * The injected Cache is wrapped in a ListCacheService. ListUseCaseImpl combines the cloud service,
 * the cache service and the same Cache instance, and ListViewModelImpl wraps that use case. Every
 * get() builds a new chain, but the Cache is whatever its provider returns.
 */
package com.brarenix.bella.booking.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ListViewModel
import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.data.BookingListCloudService
import com.symemex.beautybell.module.booking.data.BookingListMapper
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `BookingListModule_ProvideViewModel$beautybell_customerReleaseFactory`(
  private val `module`: BookingListModule,
  private val baseUrlProvider: Provider<String>,
  private val retrofitProvider: Provider<Retrofit>,
  private val localeProvider: Provider<Locale>,
  private val cacheProvider: Provider<Cache<ListRequest, Booking>>
) : Factory<ListViewModel<ListRequest, Booking>> {
  override fun get(): ListViewModel<ListRequest, Booking> {
    val baseUrl = baseUrlProvider.get()
    val retrofit = retrofitProvider.get()
    val loggedUserLocale = localeProvider.get()
    val cache = cacheProvider.get()
    val contract = retrofit.create(BookingContract::class.java)
    val mapper = BookingListMapper(loggedUserLocale)
    val cloudService = BookingListCloudService(baseUrl, contract, mapper)
    val cacheService = ListCacheService<ListRequest, DataList<Booking>, Booking>(cache)
    // The cache service and the use case get one shared Cache object, not two separate ones.
    val useCase = ListUseCaseImpl(cloudService, cacheService, cache)
    return ListViewModelImpl(useCase, true)
  }
}
