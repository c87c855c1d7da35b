package com.symemex.beautybell.module.category.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.category.data.contract.CategoryContract
import com.symemex.beautybell.module.category.data.model.CategoriesResponse
import io.reactivex.Single

/**
 * Cloud service that call service to fetch categories from server
 * And use mapper class to transform Network [CategoriesResponse] into
 * [DataList] of Category
 */
internal class CategoryCloudService<T : ResponseType>(private val mPath: String, private val mService: CategoryContract, mMapper: Mapper<out T, in CategoriesResponse>) : CloudService<ListRequest, T>() {

    /**
     * Projections are dropped so map takes a CategoriesResponse and returns T directly.
     */
    private val mapper: Mapper<T, CategoriesResponse> = mMapper as Mapper<T, CategoriesResponse>

    /**
     * Errors anywhere in this chain become Result.Exception, so subscribers receive a value rather
     * than an error signal.
     */
    override fun execute(request: ListRequest): Single<Result<T>> = mService.fetchCategories(mPath)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
}
