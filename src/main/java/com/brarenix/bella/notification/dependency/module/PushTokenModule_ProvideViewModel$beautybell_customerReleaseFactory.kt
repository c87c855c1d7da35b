/*
 * Assembles the push-token view model that the messaging service injects. On each get it reads
 * Retrofit, the base URL and the app type from providers, and builds the notification contract. It
 * then chains cloud service, use case and view model. The status mapper is cast to Mapper<Status,
 * StatusResponse> unchecked; because of generic erasure, that cast is not checked at runtime.
 */
package com.brarenix.bella.notification.dependency.module

import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.notification.viewmodel.PushTokenViewModel
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.data.status.StatusMapper
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.notification.data.PushTokenCloudService
import com.symemex.beautybell.module.notification.data.contract.NotificationContract
import com.symemex.beautybell.module.notification.viewmodel.PushTokenViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `PushTokenModule_ProvideViewModel$beautybell_customerReleaseFactory`(
    val module: PushTokenModule,
    val retrofitProvider: Provider<Retrofit>,
    val baseUrlProvider: Provider<String>,
    val appTypeProvider: Provider<AppType>
) : Factory<PushTokenViewModel<Status>> {
    override fun get(): PushTokenViewModel<Status> {
        val retrofit = retrofitProvider.get()
        val baseUrl = baseUrlProvider.get()
        val appType = appTypeProvider.get()
        // The same NotificationContract interface as in the unread-count factory, created here by
        // this factory's own Retrofit provider.
        val contract = retrofit.create(NotificationContract::class.java)
        // StatusMapper maps a StatusResponse to a Status.
        @Suppress("UNCHECKED_CAST")
        val mapper = StatusMapper() as Mapper<Status, StatusResponse>
        // Unlike ViewModelImpl in the unread-count factory, PushTokenViewModelImpl takes only the
        // use case, with no extra flag.
        return PushTokenViewModelImpl(
            UseCaseImpl(
                PushTokenCloudService(
                    baseUrl, appType.value,
                    contract,
                    mapper
                )
            )
        )
    }
}
