/*
 * Sends a list of gallery item ids to the remote delete endpoint together with a fixed path and
 * app type, and maps the StatusResponse that comes back into the caller's result type.
 */
package com.symemex.beautybell.module.gallery.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.module.gallery.data.contract.GalleryContract
import io.reactivex.Single

/**
 * An empty or repeating list of ids is forwarded like any other, because this class checks neither
 * size nor duplicates.
 */
class DeleteGalleryCloudService<T : ResponseType>(
    private val mPath: String,
    private val mAppType: String,
    private val mService: GalleryContract,
    private val mMapper: Mapper<T, StatusResponse>
) : CloudService<List<Int>, T>() {

    override fun execute(request: List<Int>): Single<Result<T>> {
        // The list goes to deleteGalleries as it is. Failures arrive as Result.Exception.
        return request
            .let { param ->
                mService.deleteGalleryItems(mPath, mAppType, param)
                    .map { mMapper.map(it) }
                    .map { result -> toResult(result) }
                    .onErrorReturn { throwable -> Result.Exception(throwable) }
            }
    }

}
