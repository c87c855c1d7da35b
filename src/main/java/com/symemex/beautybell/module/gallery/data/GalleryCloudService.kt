/*
 * Loads gallery items for the id in a ListRequest from the remote GalleryContract. It then hands
 * the GalleriesResponse to the injected Mapper and wraps the mapped value with toResult. The path
 * and app type are fixed for each instance, so one instance serves one endpoint and one app type.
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
 * T is whatever the mapper produces, so a different Mapper changes the success payload without any
 * change here.
 */
class GalleryCloudService<T : ResponseType>(
    private val mPath: String,
    private val mAppType: String,
    private val mService: GalleryContract,
    private val mMapper: Mapper<T, GalleriesResponse>
) : CloudService<ListRequest, T>() {

    override fun execute(request: ListRequest): Single<Result<T>> {
        // Id, page, limit and timestamp are forwarded in that order. Call or mapping failures
        // become Result.Exception rather than an error signal.
        return request
            .let { param ->
                mService.getGalleryItems(
                    mPath,
                    mAppType,
                    param.id,
                    param.page,
                    param.limit,
                    param.timestamp
                )
                    .map { mMapper.map(it) }
                    .map { result -> toResult(result) }
                    .onErrorReturn { throwable -> Result.Exception(throwable) }
            }
    }

}
