/*
 * Factory that turns the injected Retrofit into a GalleryContract implementation on each get().
 * Unlike the other factories in these modules, it is typed with its real result,
 * Factory<GalleryContract>, not Any.
 */
package com.symemex.beautybell.feature.profile.dependency.module

import com.symemex.beautybell.module.gallery.data.contract.GalleryContract
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

internal class `BeauticianGalleryModule_ProvideContract$feature_profile_customerReleaseFactory`(
    module: BeauticianGalleryModule,
    retrofitProvider: Provider<Retrofit>
): Factory<GalleryContract> {

    private val module: BeauticianGalleryModule

    private val retrofitProvider: Provider<Retrofit>

    init {
        this.module = module
        this.retrofitProvider = retrofitProvider
    }

    override fun get(): GalleryContract {
        var retrofit = retrofitProvider.get()
        // Retrofit.create returns a dynamic proxy for the interface, and each call makes a new
        // proxy from the same Retrofit.
        return retrofit.create(GalleryContract::class.java)
    }
}
