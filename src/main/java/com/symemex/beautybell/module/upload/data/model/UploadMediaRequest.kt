/*
 * Body of the signed-URL POST. @JsonIgnore keeps uri out of the JSON; the uri is used only to read
 * the image locally.
 */
package com.symemex.beautybell.module.upload.data.model

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonIgnore

data class UploadMediaRequest(
      @JsonIgnore
      val uri: Uri?,
      val fileName: String?,
      val mimeType: String?,
      val id: Int? = null
)
