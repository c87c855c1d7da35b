/*
 * Subclass built with confirm set to false, so the base execute returns success right after a 200
 * PUT. The Not implemented result in confirmUpload is therefore never reached from execute.
 */
package com.symemex.beautybell.module.upload.data.model

import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.upload.data.UploadMediaCloudService
import io.reactivex.Single

class UploadNoConfirmCloudService<T : ResponseType> protected constructor() : UploadMediaCloudService<T>(null, null, null, false) {
    override fun confirmUpload(request: UploadConfirmedRequest): Single<Result<T>> {
        return Single.just(Result.Exception(Throwable("Not implemented.")))
    }
}
