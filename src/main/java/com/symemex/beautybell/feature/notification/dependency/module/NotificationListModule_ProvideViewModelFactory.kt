/*
 * Assembles the notification list view model on every get(). Notifications come from
 * NotificationListCloudService, built from a Retrofit-created NotificationContract, the base URL,
 * the app type's value and a locale-aware NotificationListMapper. A ListCacheService wraps the
 * injected Cache. ListUseCaseImpl then combines the cloud service, that cache service and the
 * cache itself, and ListViewModelImpl wraps the use case.
 */
package com.symemex.beautybell.feature.notification.dependency.module

import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.commonui.viewmodel.ListViewModelImpl
import com.symemex.beautybell.data.ListCacheService
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.domain.ListUseCaseImpl
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.notification.data.NotificationListCloudService
import com.symemex.beautybell.module.notification.data.NotificationListMapper
import com.symemex.beautybell.module.notification.data.contract.NotificationContract
import com.symemex.beautybell.module.notification.data.model.Notification
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `NotificationListModule_ProvideViewModel$feature_notification_customerReleaseFactory`(
  val module: NotificationListModule,
  val localeProvider: Provider<Locale>,
  val retrofitProvider: Provider<Retrofit>,
  val baseUrlProvider: Provider<String>,
  val appTypeProvider: Provider<AppType>,
  val cacheProvider: Provider<Cache<ListRequest, Notification>>
) : Factory<Any> {

  override fun get(): Any {
    val locale = localeProvider.get()
    val retrofit = retrofitProvider.get()
    val baseUrl = baseUrlProvider.get()
    val appType = appTypeProvider.get()
    // The cache is taken from its provider once, so ListCacheService and ListUseCaseImpl share one
    // instance; two get() calls on an unscoped provider could hand them different caches.
    val cache = cacheProvider.get()
    val notificationContract = retrofit.create(NotificationContract::class.java)
    val mapper = NotificationListMapper(locale)
    val cloudService = NotificationListCloudService(baseUrl, appType.value, notificationContract, mapper)
    val cacheService = ListCacheService<ListRequest, DataList<Notification>, Notification>(cache)
    val useCase = ListUseCaseImpl(cloudService, cacheService, cache)
    return ListViewModelImpl(useCase, true)
  }
}
