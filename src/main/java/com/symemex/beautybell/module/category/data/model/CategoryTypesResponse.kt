/*
 * Describes the JSON body of the category type list call for Jackson, with unknown fields ignored
 * at each level.
 */
package com.symemex.beautybell.module.category.data.model

import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class CategoryTypesResponse(val status: StatusResponse.Status?, val data: Data?) {

    /**
     * Inside Data, CategoryTypesResponse resolves to the nested item class rather than the outer
     * wrapper, so each list element is one type entry.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(val categoryTypes: List<CategoryTypesResponse>?)

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CategoryTypesResponse(
        val id: Int, val serviceCategoryId: Int, val name: String?, val description: String?, val status: String?
    )
}
