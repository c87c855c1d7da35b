/*
 * Fetches one artisan's galleries from the remote GalleryContract and turns the GalleriesResponse
 * into the caller's result type through the injected Mapper. Unlike GalleryCloudService, it sends
 * no app type, and the path is fixed for each instance.
 */
package com.symemex.beautybell.module.gallery.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.gallery.data.contract.GalleryContract
import com.symemex.beautybell.module.gallery.data.model.GalleriesResponse
import io.reactivex.Single

/**
 * T is the mapper's output type, so the mapper decides what a successful result contains; this
 * class only picks the endpoint and the arguments.
 */
class ArtisanGalleryCloudService<T : ResponseType>(
    private val mPath: String,
    private val mService: GalleryContract,
    private val mMapper: Mapper<T, GalleriesResponse>
) : CloudService<ListRequest, T>() {

    override fun execute(request: ListRequest): Single<Result<T>> {
        // Only the request id is sent, not page or limit. Call or mapping failures become
        // Result.Exception, so the Single itself succeeds.
        return request
            .let { param ->
                mService.getArtisanGalleries(mPath, param.id)
                    .map { mMapper.map(it) }
                    .map { result -> toResult(result) }
                    .onErrorReturn { throwable -> Result.Exception(throwable) }
            }
    }

}
