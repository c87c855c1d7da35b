/*
 * Assembles the address delete view model by placing a DeleteAddressCloudService inside a
 * UseCaseImpl and that inside a ViewModelImpl. The service receives the base URL, the app type's
 * value, a Retrofit AddressContract client and a StatusMapper cast to Mapper<Status,
 * StatusResponse>. get returns Any, so the consumer must cast the result.
 */
package com.symemex.beautybell.feature.address.dependency.module

import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.data.status.StatusMapper
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.module.address.data.DeleteAddressCloudService
import com.symemex.beautybell.module.address.data.contract.AddressContract
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `AddressListModule_ProvideDeleteViewModel$feature_address_customerReleaseFactory`(
        val module: AddressListModule,
        val retrofitProvider: Provider<Retrofit>,
        val baseUrlProvider: Provider<String>,
        val appTypeProvider: Provider<AppType>
) : Factory<Any> {

    /**
     * All three providers are resolved on every call, so each get yields a separate view model,
     * use case and service.
     */
    override fun get(): Any {
        val retrofit = retrofitProvider.get()
        val baseUrl = baseUrlProvider.get()
        val appType = appTypeProvider.get()
        // false is passed positionally as ViewModelImpl's first argument.
        return ViewModelImpl(
                false,
                UseCaseImpl(
                        DeleteAddressCloudService(
                                baseUrl,
                                appType.value,
                                retrofit.create(AddressContract::class.java),
                                StatusMapper() as Mapper<Status, StatusResponse>
                        )
                )
        )
    }
}
