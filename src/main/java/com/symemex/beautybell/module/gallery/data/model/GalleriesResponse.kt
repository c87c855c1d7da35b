/*
 * Models the JSON body of a gallery list request for Jackson, keeping status, errors and a paged
 * list of items as nullable fields. Each nested class also ignores unknown properties, so extra
 * server fields are skipped at every level.
 */
package com.symemex.beautybell.module.gallery.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.PagingResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class GalleriesResponse(
        val status: StatusResponse.Status?,
        val error: List<ErrorResponse.Message>?,
        val data: Data?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
            val paging: PagingResponse.Paging?,
            val list: List<GalleryResponse>?
    )

    /**
     * The timestamps stay as the raw strings that were received, and the url keeps any suffix the
     * server sent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class GalleryResponse(
            val userId: Int,
            val folder: String?,
            val key: String?,
            val format: String?,
            val url: String?,
            val imageServingUrl: String?,
            val type: String?,
            val id: Int,
            val createdAt: String?,
            val updatedAt: String?
    )
}
