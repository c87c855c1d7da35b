/*
 * Assembles the forgot-password view model without injected intermediates. Retrofit creates the
 * ForgotPasswordContract implementation. That implementation, a new StatusMapper, the host and the
 * app type's value build a ForgotPasswordCloudService. The service goes into UseCaseImpl, and the
 * use case into ForgotPasswordViewModelImpl.
 */
package com.symemex.beautybell.feature.forgotpassword.dependency.module

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.data.status.StatusMapper
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.forgotpassword.data.ForgotPasswordCloudService
import com.symemex.beautybell.module.forgotpassword.data.contract.ForgotPasswordContract
import com.symemex.beautybell.module.forgotpassword.viewmodel.ForgotPasswordViewModelImpl

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ForgotPasswordModule {

    /**
     * The method is unscoped, so Dagger invokes it for every request and every caller receives a
     * separate chain of service, mapper, use case and view model.
     */
    @Provides
    internal fun provideViewModel(
        retrofit: Retrofit,
        host: String,
        appType: AppType
    ) = retrofit.run {
        create(ForgotPasswordContract::class.java)
            .let {
                // The unchecked cast is not verified at runtime because of erasure, so a type
                // mismatch would surface only when the cloud service calls the mapper.
                StatusMapper()
                    .let { mapper ->
                        // StatusMapper maps to Status, typed as Any
                        @Suppress("UNCHECKED_CAST")
                        ForgotPasswordCloudService(
                            host,
                            appType.value,
                            it,
                            mapper as Mapper<Status, StatusResponse>
                        )
                    }
                    .let { cloudService ->
                        UseCaseImpl(cloudService)
                    }
                    .let { useCase ->
                        ForgotPasswordViewModelImpl(useCase)
                    }
            }
    }
}
