/*
 * Describes the JSON body of the category list call for Jackson, with unknown fields ignored at
 * every nesting level.
 */
package com.symemex.beautybell.module.category.data.model

import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class CategoriesResponse(val status: StatusResponse.Status?, val data: Data?) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(val categories: List<CategoryResponse>?)

    /**
     * The nullable fields accept null strings in the payload.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CategoryResponse(val id: Int, val name: String?, val icon: String?, val order: Int, val status: String?)
}
