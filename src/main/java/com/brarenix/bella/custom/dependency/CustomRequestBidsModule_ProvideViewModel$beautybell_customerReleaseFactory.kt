package com.brarenix.bella.custom.dependency

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.booking.data.BidListMapper
import com.symemex.beautybell.module.booking.data.CustomRequestBidsCloudService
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
class `CustomRequestBidsModule_ProvideViewModel$beautybell_customerReleaseFactory`(
  val module: CustomRequestBidsModule,
  val baseUrl: Provider<String>,
  val retrofit: Provider<Retrofit>,
  val locale: Provider<Locale>
) : Factory<Any> {
  /**
   * Each call creates a new view model with no cache layer, so bid lists come only from the cloud
   * service, mapped by BidListMapper with the injected locale.
   */
  @Override
  public override fun get(): Any {
      val baseUrl=this.baseUrl.get()
      val retrofit=this.retrofit.get()
      val locale=this.locale.get()
      return ViewModelImpl(false,
              UseCaseImpl(CustomRequestBidsCloudService(baseUrl,
                      retrofit.create(BookingContract::class.java),
                      BidListMapper(locale))))
  }
}
