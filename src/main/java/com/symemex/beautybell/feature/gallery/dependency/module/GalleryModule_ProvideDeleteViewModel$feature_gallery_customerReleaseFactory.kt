/*
 * Builds the view model used to delete galleries. Each get() call reads Retrofit, the application
 * id and the app type from their providers. It creates a fresh GalleryContract and wraps a
 * DeleteGalleryCloudService in a UseCaseImpl. The result is a ViewModelImpl, returned as Any, so
 * callers must cast it to the type they expect.
 */
package com.symemex.beautybell.feature.gallery.dependency.module

import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.data.status.StatusMapper
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.gallery.data.DeleteGalleryCloudService
import com.symemex.beautybell.module.gallery.data.contract.GalleryContract
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class `GalleryModule_ProvideDeleteViewModel$feature_gallery_customerReleaseFactory`(val module: GalleryModule,
                                                                                    val retrofit: Provider<Retrofit>,
                                                                                    val applicationId: Provider<String>,
                                                                                    val appType: Provider<AppType>) : Factory<Any> {

    override fun get(): Any {
        val retrofitInstance = retrofit.get()
        val id = applicationId.get()
        val type = appType.get()
        // The contract is created from Retrofit here rather than injected, so every view model
        // gets its own contract instance.
        val contract = retrofitInstance.create(GalleryContract::class.java)
        // The service receives the application id, the app type's value, the contract and a
        // StatusMapper typed as a Mapper from StatusResponse to Status.
        val impl = UseCaseImpl(DeleteGalleryCloudService(id, type.value, contract, StatusMapper() as Mapper<Status, StatusResponse>))
        return ViewModelImpl(false, impl)
    }
}
