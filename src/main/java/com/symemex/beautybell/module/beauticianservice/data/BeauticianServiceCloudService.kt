/*
 * Fetches a page of services through the contract, converts the raw response with the injected
 * mapper, then wraps it with toResult. A failure in the request or in either map step is turned
 * into Result.Exception, so the Single emits a value instead of an error.
 */
package com.symemex.beautybell.module.beauticianservice.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.beauticianservice.data.contract.BeauticianServiceContract
import com.symemex.beautybell.module.beauticianservice.data.model.BeauticianServiceListResponse
import io.reactivex.Single

class BeauticianServiceCloudService<T : ResponseType> (
    val path: String,
    val contract: BeauticianServiceContract,
    mapper: Mapper<out T, BeauticianServiceListResponse>
) : CloudService<ListRequest, T>() {
    /**
     * The constructor accepts a mapper whose output is any subtype of T. The unchecked cast lets
     * its result be passed on as T.
     */
    val mapper = mapper as Mapper<T,BeauticianServiceListResponse>

    override fun execute(param: ListRequest): Single<Result<T>> {
        val request = param
        // Of the request, only page, limit and id are passed to the contract, along with the path
        // given at construction.
        return contract.listArtisanServices(path, request.page, request.limit, request.id)
            .map { response -> mapper.map(response) }
            .map { response -> toResult(response) }
            .onErrorReturn{ exception -> Result.Exception(exception) }
    }
}
