/*
 * Builds the view model that updates a beautician's profile. The get method pulls Retrofit, the
 * base URL and the locale from their providers and creates the ProfileContract. It wraps a
 * locale-bound BeauticianMapper in a ProfileMapper and hands the contract and mapper to the
 * beautician update cloud service. A UseCaseImpl then wraps that service for the view model.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.profile.data.ProfileMapper
import com.symemex.beautybell.module.profile.data.UpdateBeauticianProfileCloudService
import com.symemex.beautybell.module.profile.data.contract.ProfileContract
import com.symemex.beautybell.module.profile.viewmodel.UpdateProfileViewModelImpl
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `UpdateProfileModule_ProvideUpdateBeauticianViewModel$feature_profile_customerReleaseFactory`(
    val module: UpdateProfileModule,
    val retrofitProvider: Provider<Retrofit>,
    val baseUrlProvider: Provider<String>,
    val localeProvider: Provider<Locale>
) : Factory<Any> {

  override fun get(): Any {
    val retrofit = retrofitProvider.get()
    val baseUrl = baseUrlProvider.get()
    val locale = localeProvider.get()
    val contract = retrofit.create(ProfileContract::class.java)
    val beauticianMapper = BeauticianMapper(locale, null)
    val mapper = ProfileMapper(beauticianMapper)
    // The literal "artisan" is the type string for the cloud service; the customer factory passes
    // "customer" in the same slot.
    val cloudService = UpdateBeauticianProfileCloudService(baseUrl, "artisan", contract, mapper)
    val useCase = UseCaseImpl(cloudService)
    return UpdateProfileViewModelImpl(useCase, locale)
  }
}
