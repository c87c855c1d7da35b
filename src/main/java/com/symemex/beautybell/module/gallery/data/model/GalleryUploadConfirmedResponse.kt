/*
 * Jackson target for the upload confirmation JSON: a status, error messages and a data object
 * wrapping the gallery item. Every level ignores unknown properties, so extra server fields do not
 * fail deserialization.
 */
package com.symemex.beautybell.module.gallery.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class GalleryUploadConfirmedResponse(
    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: Data?,
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
        val galleryItem: GalleryItem?,
    )

    /**
     * Timestamps arrive as strings, and the item carries url and imageServingUrl, unlike the
     * parcelable GalleryItem.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class GalleryItem(
        val userId: Int,
        val folder: String?,
        val key: String?,
        val format: String?,
        val type: String?,
        val id: Int,
        val url: String?,
        val imageServingUrl: String?,
        val createdAt: String?,
        val updatedAt: String?,
    )
}
