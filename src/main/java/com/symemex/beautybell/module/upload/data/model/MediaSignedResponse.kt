/*
 * Jackson model of the signed-URL reply. ignoreUnknown on each class lets extra JSON fields pass
 * without failing, and every field is nullable, so absent ones become null.
 */
package com.symemex.beautybell.module.upload.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class MediaSignedResponse(
      val status: StatusResponse.Status?,
      val error: List<ErrorResponse.Message>?,
      val data: Data?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
          val signed: Signed?
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Signed(
          val url: String?,
          val temporaryObjectName: String?
    )
}
