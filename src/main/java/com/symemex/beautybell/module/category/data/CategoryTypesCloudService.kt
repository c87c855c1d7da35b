package com.symemex.beautybell.module.category.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.category.data.contract.CategoryContract
import com.symemex.beautybell.module.category.data.model.CategoryTypesResponse
import io.reactivex.Single

/**
 * Cloud service that call service to fetch category types from server
 * And use mapper class to transform Network [CategoryTypesResponse] into
 * [DataList] of CategoryType
 */
internal class CategoryTypesCloudService<T : ResponseType>(
    private val mPath: String,
    private val mService: CategoryContract,
    mMapper: Mapper<out T, in CategoryTypesResponse>) : CloudService<ListRequest, T>() {

    /**
     * Projections are dropped so map accepts a CategoryTypesResponse and returns T directly.
     */
    private val mapper: Mapper<T, CategoryTypesResponse> = mMapper as Mapper<T, CategoryTypesResponse>

    /**
     * Errors anywhere in this chain become Result.Exception, so subscribers receive a value rather
     * than an error signal.
     */
    override fun execute(request: ListRequest): Single<Result<T>> = mService.fetchCategoryTypes(mPath)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
}
