/*
 * Request body whose Editable id is sent to the server under the JSON key artisanId.
 */
package com.symemex.beautybell.module.favorite.data.model

import com.symemex.beautybell.data.Editable
import com.fasterxml.jackson.annotation.JsonProperty

class FavoriteRequest(
    @JsonProperty("artisanId")
    override val id: Int?,
    val isFavorite: Boolean
) : Editable
