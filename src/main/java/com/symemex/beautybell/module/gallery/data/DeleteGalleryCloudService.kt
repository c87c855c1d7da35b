package com.symemex.beautybell.module.gallery.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.module.gallery.data.contract.GalleryContract
import io.reactivex.Single

class DeleteGalleryCloudService<T : ResponseType>(
    private val mPath: String,
    private val mAppType: String,
    private val mService: GalleryContract,
    private val mMapper: Mapper<T, StatusResponse>
) : CloudService() {

    override fun execute(request: Any?): Single<Result<T>> {
        // The list goes to deleteGalleries as it is, with any element type. A null request throws
        // before any Single exists. Later failures arrive as Result.Exception.
        return (request as List<*>? ?: throw Throwable("Invalid request"))
            .let { param ->
                mService.deleteGalleries(mPath, mAppType, param)
                    .map { mMapper.map(it) }
                    .map { result -> result.toResult() }
                    .onErrorReturn { throwable -> Result.Exception(throwable) }
            }
    }

}
