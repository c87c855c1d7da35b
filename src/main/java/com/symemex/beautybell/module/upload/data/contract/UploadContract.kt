/*
 * Retrofit interface for the two upload calls: a POST that obtains a signed target, then a PUT of
 * raw bytes to it.
 */
package com.symemex.beautybell.module.upload.data.contract

import com.symemex.beautybell.module.upload.data.model.MediaSignedResponse
import com.symemex.beautybell.module.upload.data.model.UploadMediaRequest
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface UploadContract {

    /**
     * The path value is inserted right before uploadSignedUrl with no separator added.
     */
    @retrofit2.http.POST("{path}uploadSignedUrl")
    fun uploadSigned(
          @Path("path") path: String?,
          @Body uploadMediaRequest: UploadMediaRequest
    ): Call<MediaSignedResponse>

    @PUT
    fun putFile(
          @Header("Content-Type") mime: String?,
          @Url url: String?,
          @Body file: RequestBody
    ): Call<Void>
}
