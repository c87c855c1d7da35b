/*
 * Builds the change-password view model by hand. Retrofit first creates an implementation of
 * ChangePasswordContract. A new ChangePasswordMapper, the host string and the app type's value
 * join that implementation in a ChangePasswordCloudService. The service is wrapped in UseCaseImpl,
 * and the use case in ChangePasswordViewModelImpl.
 */
package com.symemex.beautybell.feature.changepassword.dependency.module

import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.changepassword.data.ChangePasswordCloudService
import com.symemex.beautybell.module.changepassword.data.ChangePasswordMapper
import com.symemex.beautybell.module.changepassword.data.contract.ChangePasswordContract
import com.symemex.beautybell.module.changepassword.viewmodel.ChangePasswordViewModelImpl

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ChangePasswordModule {

    /**
     * The method has no scope annotation, so Dagger calls it on every request and each caller gets
     * its own service, mapper, use case and view model.
     */
    @Provides
    internal fun provideViewModel(
            retrofit: Retrofit,
            host: String,
            appType: AppType
    ) = retrofit.run {
        create(ChangePasswordContract::class.java)
            .let {
                ChangePasswordMapper()
                    .let { mapper ->
                        ChangePasswordCloudService(
                            host,
                            appType.value,
                            it,
                            mapper
                        )
                    }
                    .let { cloudService ->
                        UseCaseImpl(cloudService)
                    }
                    .let { useCase ->
                        ChangePasswordViewModelImpl(useCase)
                    }
            }
    }
}
