/*
 * Assembles a new delete-notification view model on every get(). A Retrofit-created
 * NotificationContract feeds a DeleteNotificationCloudService along with the base URL, the app
 * type's value and a StatusMapper. A UseCaseImpl wraps that service, and a ViewModelImpl wraps the
 * use case. Nothing is kept between calls, so each get() returns a distinct object.
 */
package com.symemex.beautybell.feature.notification.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.data.status.StatusMapper
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.notification.data.DeleteNotificationCloudService
import com.symemex.beautybell.module.notification.data.contract.NotificationContract
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `DeleteNotificationStatusModule_ProvideDeleteViewModel$feature_notification_customerReleaseFactory`(
  val module: DeleteNotificationStatusModule,
  val retrofitProvider: Provider<Retrofit>,
  val baseUrlProvider: Provider<String>,
  val appTypeProvider: Provider<AppType>
) : Factory<Any> {

  override fun get(): Any {
    val retrofit = retrofitProvider.get()
    val baseUrl = baseUrlProvider.get()
    val appType = appTypeProvider.get()
    val notificationContract = retrofit.create(NotificationContract::class.java)
    val mapper = StatusMapper()
    // The cloud service receives appType.value, not the AppType object itself.
    val cloudService = DeleteNotificationCloudService(baseUrl, appType.value, notificationContract, mapper)
    val useCase = UseCaseImpl(cloudService)
    return ViewModelImpl(false, useCase)
  }
}
