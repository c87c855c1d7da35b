/*
 * Assembles a new update-notification-status view model on every get(), following the same chain
 * as the delete factory. A Retrofit-created NotificationContract, the base URL, the app type's
 * value and a StatusMapper go into UpdateNotificationStatusCloudService. A UseCaseImpl wraps that
 * service, and UpdateNotificationStatusViewModelImpl receives the use case.
 */
package com.symemex.beautybell.feature.notification.dependency.module

import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.data.status.StatusMapper
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.notification.data.UpdateNotificationStatusCloudService
import com.symemex.beautybell.module.notification.data.contract.NotificationContract
import com.symemex.beautybell.module.notification.viewmodel.UpdateNotificationStatusViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `UpdateNotificationStatusModule_ProvideViewModel$feature_notification_customerReleaseFactory`(
  val module: UpdateNotificationStatusModule,
  val retrofitProvider: Provider<Retrofit>,
  val baseUrlProvider: Provider<String>,
  val appTypeProvider: Provider<AppType>
) : Factory<Any> {

  override fun get(): Any {
    val retrofit = retrofitProvider.get()
    val baseUrl = baseUrlProvider.get()
    val appType = appTypeProvider.get()
    val notificationContract = retrofit.create(NotificationContract::class.java)
    // StatusMapper maps a StatusResponse to a Status.
    @Suppress("UNCHECKED_CAST")
    val mapper = StatusMapper() as Mapper<Status, StatusResponse>
    val cloudService = UpdateNotificationStatusCloudService(baseUrl, appType.value, notificationContract, mapper)
    val useCase = UseCaseImpl(cloudService)
    return UpdateNotificationStatusViewModelImpl(useCase)
  }
}
