package com.symemex.beautybell.module.beauticianservice.data

import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.upload.data.UploadMediaCloudService
import com.symemex.beautybell.module.upload.data.model.UploadConfirmedRequest
import io.reactivex.Single

class UploadServiceCoverCloudService<T : ResponseType> : UploadMediaCloudService<T> {

    /**
     * Protected, so only subclasses construct it. The superclass receives null for three
     * arguments and false.
     */
    protected constructor():super(null, null, null, false)

    override fun confirmUpload(request: UploadConfirmedRequest): Single<Result<T>> {
        throw NullPointerException()
    }
}
