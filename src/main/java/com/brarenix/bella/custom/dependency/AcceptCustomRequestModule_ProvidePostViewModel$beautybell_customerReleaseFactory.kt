package com.brarenix.bella.custom.dependency

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.AddressMapper
import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.booking.data.AcceptCustomRequestCloudService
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
 */
class `AcceptCustomRequestModule_ProvidePostViewModel$beautybell_customerReleaseFactory`(
  val module: AcceptCustomRequestModule,
  val baseUrl: Provider<String>,
  val retrofit: Provider<Retrofit>,
  val locale: Provider<Locale>
) : Factory<Any> {
  /**
   * Returns a fresh ViewModelImpl on each call. Only a cloud service is wired here; no cache is
   * involved.
   */
  @Override
  public override fun get(): Any {
      val baseUrl=this.baseUrl.get()
      val retrofit=this.retrofit.get()
      val locale=this.locale.get()
      // BookingMapper uses the injected locale for itself, BeauticianMapper and UserMapper.
      // AddressMapper and the other null arguments are passed as given.
      return ViewModelImpl(false,
              UseCaseImpl(AcceptCustomRequestCloudService(baseUrl,
                      retrofit.create(BookingContract::class.java),
                      BookingDetailMapper(BookingMapper(locale, BeauticianMapper(locale, null), UserMapper(locale), AddressMapper(null), null)))))
  }
}
