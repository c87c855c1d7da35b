/*
 * Builds the registration view model on each get. Retrofit, base URL, app type and locale come
 * from their providers, and Retrofit creates the registration API contract. A registration cloud
 * service wrapped in a use case then feeds the view model.
 */
package com.brarenix.bella.register.dependency.module

import com.symemex.beautybell.registration.data.model.Registration
import com.symemex.beautybell.registration.viewmodel.RegistrationViewModel
import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.registration.data.RegistrationCloudService
import com.symemex.beautybell.registration.data.RegistrationMapper
import com.symemex.beautybell.registration.data.contract.RegistrationContract
import com.symemex.beautybell.registration.viewmodel.RegistrationViewModelImpl
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `RegistrationModule_ProvideViewModel$beautybell_customerReleaseFactory`(
    val module: RegistrationModule,
    val retrofitProvider: Provider<Retrofit>,
    val baseUrlProvider: Provider<String>,
    val appTypeProvider: Provider<AppType>,
    val localeProvider: Provider<Locale>
) : Factory<RegistrationViewModel<Registration>> {
    override fun get(): RegistrationViewModel<Registration> {
        val retrofit = retrofitProvider.get()
        val baseUrl = baseUrlProvider.get()
        val appType = appTypeProvider.get()
        val locale = localeProvider.get()
        val contract = retrofit.create(RegistrationContract::class.java)
        // One Locale is read per get call. It goes both to the UserMapper nested in the
        // registration mapper and to the view model, so the two share it.
        val mapper = RegistrationMapper(
            UserMapper(locale)
        )
        // Like the other factories, the service receives appType.value. The view model
        // additionally takes the locale as its second argument.
        return RegistrationViewModelImpl(
            UseCaseImpl(
                RegistrationCloudService(
                    baseUrl,appType.value,
                    contract,
                    mapper
                )
            ),locale)
    }
}
