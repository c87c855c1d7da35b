/*
 * Builds the view model that uploads a profile avatar. Unlike the other profile factories, it
 * receives a ready-made UserMapper, ProfileContract and AppType through providers instead of
 * building them. It creates only the UploadContract from Retrofit itself. The upload cloud service
 * is given both contracts, so it holds the upload API and the profile API together.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import android.content.Context
import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.profile.data.ProfileMapper
import com.symemex.beautybell.module.profile.data.UploadAvatarCloudService
import com.symemex.beautybell.module.profile.data.contract.ProfileContract
import com.symemex.beautybell.module.upload.data.contract.UploadContract
import com.symemex.beautybell.module.upload.viewmodel.UploadMediaViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `UpdateProfileModule_ProvideUploadViewModel$feature_profile_customerReleaseFactory`(
    val module: UpdateProfileModule,
    val contextProvider: Provider<Context>,
    val retrofitProvider: Provider<Retrofit>,
    val userMapperProvider: Provider<UserMapper>,
    val contractProvider: Provider<ProfileContract>,
    val baseUrlProvider: Provider<String>,
    val typeProvider: Provider<AppType>
) : Factory<Any> {

  override fun get(): Any {
    val context = contextProvider.get()
    val retrofit = retrofitProvider.get()
    val userMapper = userMapperProvider.get()
    val contract = contractProvider.get()
    val baseUrl = baseUrlProvider.get()
    val type = typeProvider.get()
    val uploadContract = retrofit.create(UploadContract::class.java)
    val mapper = ProfileMapper(userMapper)
    // The base URL is passed twice, as the first and fifth arguments, and the AppType is reduced
    // to its value property before it reaches the service.
    val cloudService = UploadAvatarCloudService(baseUrl, context, uploadContract, contract, baseUrl, type.value, mapper)
    val useCase = UseCaseImpl(cloudService)
    return UploadMediaViewModelImpl(useCase)
  }
}
