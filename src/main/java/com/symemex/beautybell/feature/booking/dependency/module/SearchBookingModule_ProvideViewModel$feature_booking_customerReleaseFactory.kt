/*
 * Builds a SearchViewModelImpl whose UseCaseSearchImpl combines two sources. One is a
 * BookingListCloudService built from the base URL, a Retrofit BookingContract and a locale-aware
 * BookingListMapper. The other is a ListCacheService over the injected booking Cache.
 */
package com.symemex.beautybell.feature.booking.dependency.module

import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.commonui.viewmodel.SearchViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.domain.UseCaseSearchImpl
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.data.BookingListCloudService
import com.symemex.beautybell.module.booking.data.BookingListMapper
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `SearchBookingModule_ProvideViewModel$feature_booking_customerReleaseFactory`(
    @JvmField val module: SearchBookingModule,
    @JvmField val baseUrl: Provider<String>,
    @JvmField val retrofit: Provider<Retrofit>,
    @JvmField val locale: Provider<Locale>,
    @JvmField val cache: Provider<Cache<ListRequest, Booking>>,
) : Factory<Any> {
    /**
     * All four providers are resolved on each call. The locals shadow the provider fields, so the
     * this-qualified names still refer to the providers.
     */
    override fun get(): Any {
        val url = baseUrl.get()
        val retrofit = this.retrofit.get()
        val locale = this.locale.get()
        val cache = this.cache.get()
        val contract = retrofit.create(BookingContract::class.java)
        // The locale goes only to the mapper, which is the only locale-dependent part built here.
        val mapper = BookingListMapper(locale)
        val cloudService = BookingListCloudService(url, contract, mapper)
        // The type arguments are ListRequest keys, DataList<Booking> results and Booking items,
        // matching the Cache<ListRequest, Booking> it wraps.
        val cacheService = ListCacheService<ListRequest, DataList<Booking>, Booking>(cache)
        return SearchViewModelImpl(3, UseCaseSearchImpl(cloudService, cacheService))
    }
}
