/*
 * NON_NULL leaves this request's null fields out of the serialized JSON. The cover names an upload
 * by its temporary object name, and id overrides the Editable member.
 */
package com.symemex.beautybell.module.beauticianservice.data.model

import com.symemex.beautybell.data.Editable
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Request body for a beautician service
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BeauticianServiceRequest (

    override val id: Int,
    val title: String?,
    val categoryTypeIds: List<Int>?,
    val description: String?,
    val price: String?,
    val preUploadCover: Cover?

) : Editable {

    data class Cover (

        val temporaryObjectName: String?

    )

}
