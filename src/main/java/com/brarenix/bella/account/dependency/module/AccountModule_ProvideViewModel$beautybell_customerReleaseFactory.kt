/*
 * Builds a profile view model for Dagger. get() reads a Retrofit instance, base URL, app type and
 * locale from their providers. It turns Retrofit into a ProfileContract, wraps that with mappers
 * in a ProfileCloudService, and passes the service through UseCaseImpl into ViewModelImpl. Nothing
 * is kept between calls, so each get() builds a new chain of objects.
 */
package com.brarenix.bella.account.dependency.module

import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.profile.data.ProfileCloudService
import com.symemex.beautybell.module.profile.data.ProfileMapper
import com.symemex.beautybell.module.profile.data.contract.ProfileContract

import dagger.internal.Factory

import java.util.Locale

import javax.inject.Provider

import retrofit2.Retrofit

class `AccountModule_ProvideViewModel$beautybell_customerReleaseFactory`(
        @JvmField val module: AccountModule,
        @JvmField val retrofitProvider: Provider<Retrofit>,
        @JvmField val baseUrlProvider: Provider<String>,
        @JvmField val appTypeProvider: Provider<AppType>,
        @JvmField val localeProvider: Provider<Locale>
) : Factory<ViewModel<Int, Detail<User>>> {

    // Builds the profile view model backed by the profile cloud service
    override fun get(): ViewModel<Int, Detail<User>> {
        // The providers are read on every get(), so whether these values are shared depends on how
        // each provider is scoped.
        val retrofit = retrofitProvider.get()
        val baseUrl = baseUrlProvider.get()
        val appType = appTypeProvider.get()
        val locale = localeProvider.get()
        // Retrofit generates the ProfileContract implementation from the interface at runtime.
        val contract: ProfileContract = retrofit.create(
                ProfileContract::class.java
        )
        // The provided locale reaches user mapping only through this UserMapper, which
        // ProfileMapper wraps.
        val userMapper = UserMapper(locale)
        val profileMapper = ProfileMapper(userMapper)
        // The service takes appType.value rather than the AppType itself, alongside the base URL.
        val service = ProfileCloudService(
                baseUrl,
                appType.value,
                contract,
                profileMapper
        )
        val useCase = UseCaseImpl(service)
        return ViewModelImpl(false, useCase)
    }
}
