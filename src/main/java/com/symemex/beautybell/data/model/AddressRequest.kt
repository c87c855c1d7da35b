/*
 * An address payload whose null fields Jackson leaves out of the JSON, so a missing id or missing
 * coordinates are omitted.
 */
package com.symemex.beautybell.data.model

import com.symemex.beautybell.data.Editable
import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
data class AddressRequest(
    override val id: Int?,
    val name: String?,
    val detail: String?,
    val areaId: Int,
    val lat: Double?,
    val lng: Double?
) : Editable
