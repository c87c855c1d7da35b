/*
 * Creates the custom request list view model. The cache arrives ready-made from its provider
 * instead of being built here. A BookingContract proxy and a locale-aware BookingListMapper make
 * up CustomRequestListCloudService. The use case pairs that service with a ListCacheService over
 * the same Cache.
 */
package com.symemex.beautybell.feature.listing.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.data.BookingListMapper
import com.symemex.beautybell.module.booking.data.CustomRequestListCloudService
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import dagger.internal.Factory
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.commonui.viewmodel.ListViewModel
import retrofit2.Retrofit
import java.util.Locale
import javax.inject.Provider

class `CustomRequestListModule_ProvideViewModel$feature_listing_customerReleaseFactory`(val module: CustomRequestListModule, val baseUrl: Provider<String>, val retrofit: Provider<Retrofit>, val locale: Provider<Locale>, val cache: Provider<Cache<ListRequest, Booking>>) : Factory<ListViewModel<ListRequest, Booking>> {
  override fun get(): ListViewModel<ListRequest, Booking> {
    val baseUrl = this.baseUrl.get()
    val retrofit = this.retrofit.get()
    val locale = this.locale.get()
    val cache = this.cache.get()
    val contract = retrofit.create(BookingContract::class.java)
    val mapper = BookingListMapper(locale)
    val cloudService = CustomRequestListCloudService(baseUrl, contract, mapper)
    val cacheService = ListCacheService<ListRequest, DataList<Booking>, Booking>(cache)
    // The injected cache goes both to the cache service above and to the use case, so both hold
    // one instance.
    val useCase = ListUseCaseImpl(cloudService, cacheService, cache)
    // Passes true here, as the nearby factory does, whereas the artist and category factories pass
    // false.
    return ListViewModelImpl(useCase, true)
  }
}
