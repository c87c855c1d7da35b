/*
 * Carries the upload id and the temporary object name into confirmUpload.
 */
package com.symemex.beautybell.module.upload.data.model

data class UploadConfirmedRequest(
      val id: Int?,
      val temporaryObjectName: String?
)
