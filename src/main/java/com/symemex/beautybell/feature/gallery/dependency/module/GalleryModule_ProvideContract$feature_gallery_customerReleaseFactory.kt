/*
 * Factory returning a Retrofit-created GalleryContract implementation. The Retrofit instance is
 * fetched from its provider on every get() call.
 */
package com.symemex.beautybell.feature.gallery.dependency.module

import com.symemex.beautybell.module.gallery.data.contract.GalleryContract
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `GalleryModule_ProvideContract$feature_gallery_customerReleaseFactory`(val module: GalleryModule, val retrofit: Provider<Retrofit>) : Factory<Any> {

    override fun get(): Any = retrofit.get().create(GalleryContract::class.java)
}
