/*
 * Supplies the profile network contract by asking the injected Retrofit instance to implement
 * ProfileContract. Each get call creates a new proxy, so callers never share one.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import com.symemex.beautybell.module.profile.data.contract.ProfileContract
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `UpdateProfileModule_ProvideRetrofit$feature_profile_customerReleaseFactory`(
    val module: UpdateProfileModule,
    val retrofitProvider: Provider<Retrofit>
) : Factory<ProfileContract> {

  override fun get(): ProfileContract {
    val retrofit = retrofitProvider.get()
    return retrofit.create(ProfileContract::class.java)
  }
}
