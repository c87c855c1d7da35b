package com.brarenix.bella.custom.dependency

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.AddressMapper
import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.DetailCacheService
import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.domain.GetDetailUseCaseImpl
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.data.BookingDetailCloudService
import com.symemex.beautybell.module.booking.data.BookingDetailMapper
import com.symemex.beautybell.module.booking.data.BookingMapper
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * A [Factory] class used to create [ViewModelImpl] instances.
 *
 * @param baseUrl The string passed to the cloud service.
 * @param retrofit The [Retrofit] instance to communicate with the server.
 * @param locale The [Locale] instance used for format.
 * @param cacheProvider The [Cache] instance used to cache raw data
 */
class `CustomizedRequestDetailModule_ProvideViewModel$beautybell_customerReleaseFactory`(
  val module: CustomizedRequestDetailModule,
  val baseUrl: Provider<String>,
  val retrofit: Provider<Retrofit>,
  val locale: Provider<Locale>,
  val cacheProvider: Provider<Cache<ListRequest, Booking>>
) : Factory<Any> {
  /**
   * Unlike the sibling factories, the cache is not built here. It comes from cacheProvider, so its
   * lifetime and sharing depend on that binding rather than on this call.
   */
  @Override
  public override fun get(): Any {
      val baseUrl=this.baseUrl.get()
      val retrofit=this.retrofit.get()
      val locale=this.locale.get()
      // The same cache object goes to DetailCacheService and to GetDetailUseCaseImpl, so both see
      // the same entries.
      val cache=this.cacheProvider.get()
      return ViewModelImpl(false,
              GetDetailUseCaseImpl(BookingDetailCloudService(baseUrl,
                      retrofit.create(BookingContract::class.java),
                      BookingDetailMapper(BookingMapper(locale, BeauticianMapper(locale, null), UserMapper(locale), AddressMapper(null), null))),
                      DetailCacheService(cache),
                      cache,
                      true))
  }
}
