package com.brarenix.bella.custom.dependency

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.AddressMapper
import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.module.booking.data.BookingDetailMapper
import com.symemex.beautybell.module.booking.data.BookingMapper
import com.symemex.beautybell.module.booking.data.SetBookingStatusCloudService
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.domain.UseCaseUpdateBookingStatusImpl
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
 */
class `SetBookingStatusModule_ProvidePutViewModel$beautybell_customerReleaseFactory`(
  val module: SetBookingStatusModule,
  val baseUrl: Provider<String>,
  val retrofit: Provider<Retrofit>,
  val locale: Provider<Locale>
) : Factory<Any> {
  /**
   * Builds a status-update view model whose mapper chain matches the AcceptCustomRequest factory,
   * so both map results with the same BookingDetailMapper setup.
   */
  @Override
  public override fun get(): Any {
      val baseUrl=this.baseUrl.get()
      val retrofit=this.retrofit.get()
      val locale=this.locale.get()
      // UseCaseUpdateBookingStatusImpl receives only the cloud service; its two further arguments
      // are passed as null.
      return ViewModelImpl(
              false, UseCaseUpdateBookingStatusImpl(
              SetBookingStatusCloudService(
                      baseUrl,
                      retrofit.create(BookingContract::class.java),
                      BookingDetailMapper(BookingMapper(locale, BeauticianMapper(locale, null), UserMapper(locale), AddressMapper(null), null))),
              null, null
      )
      )
  }
}
