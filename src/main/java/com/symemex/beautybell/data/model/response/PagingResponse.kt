/*
 * Jackson model for a paging block; the outer field may be null, while current page, page size and
 * total page count are non-null Ints.
 */
package com.symemex.beautybell.data.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PagingResponse(
    val paging: Paging?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Paging(
        val currentPage: Int,
        val limitPerPage: Int,
        val totalPage: Int
    )
}
