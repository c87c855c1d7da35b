/*
 * Builds the view model that updates a customer's profile, using the same chain as the beautician
 * factory: Retrofit contract, mapper, cloud service, UseCaseImpl, then UpdateProfileViewModelImpl.
 * It differs only in wrapping a UserMapper instead of a BeauticianMapper and in using the customer
 * cloud service.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import com.symemex.beautybell.data.UserMapper
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.profile.data.ProfileMapper
import com.symemex.beautybell.module.profile.data.UpdateCustomerProfileCloudService
import com.symemex.beautybell.module.profile.data.contract.ProfileContract
import com.symemex.beautybell.module.profile.viewmodel.UpdateProfileViewModelImpl
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `UpdateProfileModule_ProvideUpdateCustomerViewModel$feature_profile_customerReleaseFactory`(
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
    val userMapper = UserMapper(locale)
    val mapper = ProfileMapper(userMapper)
    // Passes "customer" where the beautician factory passes "artisan"; the locale also goes
    // straight to the view model at the last step.
    val cloudService = UpdateCustomerProfileCloudService(baseUrl, "customer", contract, mapper)
    val useCase = UseCaseImpl(cloudService)
    return UpdateProfileViewModelImpl(useCase, locale)
  }
}
