/*
 * Declares the Retrofit endpoints for the category list and the category type list, each returning
 * a Single that emits one parsed response or an error.
 */
package com.symemex.beautybell.module.category.data.contract

import com.symemex.beautybell.module.category.data.model.CategoriesResponse
import com.symemex.beautybell.module.category.data.model.CategoryTypesResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

internal interface CategoryContract {

    /**
     * The path argument is placed directly before the endpoint name, so it must end with any
     * separator it needs.
     */
    @GET("{path}serviceCategoryList")
    fun fetchCategories(@Path("path") path: String): Single<CategoriesResponse>

    @GET("{path}serviceCategoryTypeList")
    fun fetchCategoryTypes(@Path("path") path: String): Single<CategoryTypesResponse>
}
