/*
 * Builds the notification unread-count view model for Dagger. Each get call reads Retrofit, the
 * base URL and the app type from their providers. It has Retrofit create the notification API
 * contract, then nests a cloud service inside a use case inside a view model.
 */
package com.brarenix.bella.notification.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.notification.data.NotificationUnreadCountCloudService
import com.symemex.beautybell.module.notification.data.NotificationUnreadCountDetailMapper
import com.symemex.beautybell.module.notification.data.contract.NotificationContract
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `NotificationUnreadCountModule_ProvideViewModel$beautybell_customerReleaseFactory`(
    val module: NotificationUnreadCountModule,
    val retrofitProvider: Provider<Retrofit>,
    val baseUrlProvider: Provider<String>,
    val appTypeProvider: Provider<AppType>
) : Factory<ViewModel<*, *>> {
    override fun get(): ViewModel<*, *> {
        val retrofit = retrofitProvider.get()
        val baseUrl = baseUrlProvider.get()
        val appType = appTypeProvider.get()
        // Retrofit generates an implementation of the annotated NotificationContract interface.
        // The push-token factory creates its contract from the same interface.
        val contract = retrofit.create(NotificationContract::class.java)
        val mapper = NotificationUnreadCountDetailMapper()
        // The cloud service receives appType.value rather than the AppType object, together with
        // the base URL, contract and a fresh detail mapper.
        return ViewModelImpl(
            false,
            UseCaseImpl(
                NotificationUnreadCountCloudService(
                    baseUrl,
                    appType.value,
                    contract,
                    mapper
                )
            )
        )
    }
}
