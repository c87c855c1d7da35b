package com.symemex.beautybell.module.beautician.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.BeauticianListResponse
import com.symemex.beautybell.module.beautician.data.contract.BeauticianContract

import io.reactivex.Single

class BeauticianCloudService<T : ResponseType>(
    val mPath: String,
    val mService: BeauticianContract,
    val mMapper: Mapper<T, BeauticianListResponse>
) : CloudService() {

    override fun execute(data: Any?): Single<Any> {
        // A non-null value that is not a FilterRequest fails this cast; a null value goes to the
        // throw below.
        val request = data as FilterRequest?

        return request?.let {
            // Arguments are positional, so they must follow the getBeauticianList parameter order;
            // note priceMax precedes priceMin.
            mService.getBeauticianList(
                mPath,
                request.page,
                request.limit,
                request.districtIds,
                request.ratings,
                request.keyword,
                request.categoryIds,
                request.categoryTypeIds,
                request.priceMax,
                request.priceMin,
                request.isEditorChoice,
            )
                .map { mMapper.map(it) }
                .map { toResult(it) }
                .onErrorReturn { Result.Exception(it) }
        } ?: throw Throwable("Invalid request")
    }
}
