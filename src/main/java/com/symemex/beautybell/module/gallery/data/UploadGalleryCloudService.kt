/*
 * Adds the gallery-specific confirmation step to UploadMediaCloudService. confirmUpload overrides
 * the parent's step by posting the UploadConfirmedRequest to the gallery service and mapping the
 * GalleryUploadConfirmedResponse into the caller's result type.
 */
package com.symemex.beautybell.module.gallery.data

import android.content.Context
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.gallery.data.contract.GalleryContract
import com.symemex.beautybell.module.gallery.data.model.GalleryUploadConfirmedResponse
import com.symemex.beautybell.module.upload.data.UploadMediaCloudService
import com.symemex.beautybell.module.upload.data.contract.UploadContract
import com.symemex.beautybell.module.upload.data.model.UploadConfirmedRequest
import io.reactivex.Single

/**
 * Two paths are taken: path goes to the parent along with the upload service and context, while
 * mPath and mAppType are used only for the confirmation call.
 */
class UploadGalleryCloudService<T : ResponseType>(
    path: String,
    context: Context,
    uploadService: UploadContract,
    private val mService: GalleryContract,
    private val mPath: String,
    private val mAppType: String,
    private val mMapper: Mapper<T, GalleryUploadConfirmedResponse>
) : UploadMediaCloudService<T>(path, context, uploadService) {

    /**
     * A failed call or mapping ends as Result.Exception, so the returned Single does not emit an
     * error.
     */
    override fun confirmUpload(request: UploadConfirmedRequest): Single<Result<T>> {
        return mService.confirmUpload(mPath, mAppType, request)
            .map { mMapper.map(it) }
            .map { result -> toResult(result) }
            .onErrorReturn { throwable -> Result.Exception(throwable) }
    }

}
