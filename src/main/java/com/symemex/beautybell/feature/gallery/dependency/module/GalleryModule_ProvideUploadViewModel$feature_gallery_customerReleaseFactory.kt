/*
 * Builds the view model that uploads gallery media. Each get() call resolves every provider,
 * creates an UploadContract from Retrofit and combines it with the injected GalleryContract inside
 * an UploadGalleryCloudService. A GalleryUploadConfirmedMapper is built with the current locale
 * for that service. The service is wrapped in a UseCaseImpl and handed to
 * UploadMediaViewModelImpl. GalleryListActivity submits UploadMediaRequest inputs to this kind of
 * view model through the fragment.
 */
package com.symemex.beautybell.feature.gallery.dependency.module

import android.content.Context
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.gallery.data.UploadGalleryCloudService
import com.symemex.beautybell.module.gallery.data.contract.GalleryContract
import com.symemex.beautybell.module.gallery.data.contract.GalleryUploadConfirmedMapper
import com.symemex.beautybell.module.upload.data.contract.UploadContract
import com.symemex.beautybell.module.upload.viewmodel.UploadMediaViewModelImpl
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class `GalleryModule_ProvideUploadViewModel$feature_gallery_customerReleaseFactory`(val module: GalleryModule,
                                                                                    val context: Provider<Context>,
                                                                                    val locale: Provider<Locale>,
                                                                                    val retrofit: Provider<Retrofit>,
                                                                                    val galleryContract: Provider<GalleryContract>,
                                                                                    val applicationId: Provider<String>,
                                                                                    val appType: Provider<AppType>) : Factory<Any> {

    override fun get(): Any {
        val appContext = context.get()
        val currentLocale = locale.get()
        val retrofitInstance = retrofit.get()
        val contractForGallery = galleryContract.get()
        val id = applicationId.get()
        val type = appType.get()
        // Only the upload contract is created here; the gallery contract comes from its own
        // provider, which can be the ProvideContract factory.
        val contract = retrofitInstance.create(UploadContract::class.java)
        // The service receives the application id, the Android context, both contracts, the app
        // type's value and a locale-aware mapper. The locale is read once per get(), so a later
        // locale change affects only view models built afterwards.
        val impl = UseCaseImpl(UploadGalleryCloudService(id, appContext, contract, contractForGallery, id, type.value, GalleryUploadConfirmedMapper(
            currentLocale
        )))
        return UploadMediaViewModelImpl(impl)
    }
}
