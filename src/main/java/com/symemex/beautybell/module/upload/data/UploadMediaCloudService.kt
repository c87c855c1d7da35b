/*
 * Uploads one image through a signed URL in three steps. First a POST through the contract asks
 * for a signed target. Then the image at the request's uri is re-encoded as JPEG into a cache
 * file, and that file's bytes are sent with a PUT to the signed url. After a 200 reply to the PUT,
 * subclasses finish through confirmUpload, unless confirm is false; in that case a success Status
 * carrying the code is returned directly. Missing signed data, an empty body or a non-200 PUT
 * yield a Result.Exception value rather than an error signal on the Single.
 */
package com.symemex.beautybell.module.upload.data

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.common.FileUtils
import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.upload.data.contract.UploadContract
import com.symemex.beautybell.module.upload.data.model.MediaSignedResponse
import com.symemex.beautybell.module.upload.data.model.UploadConfirmedRequest
import com.symemex.beautybell.module.upload.data.model.UploadMediaRequest
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import okhttp3.MediaType
import okhttp3.RequestBody

abstract class UploadMediaCloudService<T : ResponseType> @JvmOverloads constructor(
      protected val path: String?,
      protected val context: Context?,
      protected val contract: UploadContract?,
      private val confirm: Boolean = true
) : CloudService<UploadMediaRequest, T>() {

    /**
     * Every normal path ends in Single.just or in the Single from confirmUpload. Thrown errors
     * escape execute itself instead of reaching the Single: a missing input stream, a failed cache
     * file, or a decode or write failure.
     */
    override fun execute(uploadRequest: UploadMediaRequest): Single<Result<T>> {
        // Both calls use execute(), so the network work runs synchronously inside execute() and
        // blocks the calling thread before any Single is returned.
        return contract!!.uploadSigned(path, uploadRequest)
                .execute()
                .body()
                ?.let {
                    // The body must report code 200 and carry a non-null signed block; any other
                    // body falls to the else branch.
                    if (it.status!!.code == HttpURLConnection.HTTP_OK && it.data?.signed != null) {
                        FileUtils
                                .createCacheFile(context!!, "cache")
                                ?.absolutePath
                                ?.let { filePath ->
                                    // Decode the picked image and write it as JPEG into the cache file
                                    val uri = uploadRequest.uri
                                    // The parent directory of the cache file is created when
                                    // absent so that FileOutputStream can open the path.
                                    val parentFile = File(filePath).parentFile
                                    if (!parentFile.exists()) {
                                        parentFile.mkdirs()
                                    }
                                    val inputStream = context.contentResolver.openInputStream(uri)
                                            ?: throw Throwable("Input stream is empty")
                                    // If opening the output fails, the input stream that is
                                    // already open is closed before the error is rethrown.
                                    val outputStream = try {
                                        FileOutputStream(filePath)
                                    } catch (e: Throwable) {
                                        inputStream.close()
                                        throw e
                                    }
                                    // On a decode or compress failure both streams are closed and
                                    // the error is rethrown. If the bitmap comes back null,
                                    // nothing is written, and the PUT sends the cache file as it
                                    // stands.
                                    try {
                                        val bitmap = MediaSessionCompat.decodeScaledBitmap(context, uri!!, inputStream, 1000f, 1000f)
                                        // JPEG at quality 100, the top of the 0 to 100 range.
                                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                                    } catch (e: Throwable) {
                                        inputStream.close()
                                        outputStream.flush()
                                        outputStream.close()
                                        throw e
                                    }
                                    // Flushing and closing before readBytes makes sure every
                                    // compressed byte is on disk when the file is read back.
                                    outputStream.flush()
                                    outputStream.close()
                                    inputStream.close()

                                    val file = File(filePath)
                                    // The request's mimeType serves both as the Content-Type
                                    // header and as the RequestBody media type.
                                    val fileType = uploadRequest.mimeType
                                    // The whole file is read into memory for the body. Only the
                                    // status code of the PUT is examined and only 200 counts, so a
                                    // 201 or 204 reply ends in the exception result.
                                    contract.putFile(
                                          fileType,
                                          it.data.signed.url,
                                          RequestBody.create(MediaType.parse(fileType), file.readBytes())
                                    ).execute().code().let { code ->
                                        if (code == HttpURLConnection.HTTP_OK) {
                                            // The id comes from the caller's request and
                                            // temporaryObjectName from the first call's signed
                                            // block, tying the uploaded object to that id.
                                            if (confirm) {
                                                confirmUpload(UploadConfirmedRequest(
                                                      id = uploadRequest.id,
                                                      temporaryObjectName = it.data.signed.temporaryObjectName
                                                ))
                                            } else {
                                                // The success value is a Status whose detail holds
                                                // the PUT code, always 200 here, and an empty
                                                // string.
                                                Single.just(Result.Success(Status(Status.Detail(code, ""), null) as T))
                                            }
                                        } else {
                                            Single.just(Result.Exception(Throwable("Unable to upload image.")))
                                        }
                                    }
                                }
                                ?: throw IllegalArgumentException("Unable to create cache path")
                    } else {
                        // A null body from the first call gives the same message at the outer
                        // elvis.
                        Single.just(Result.Exception(Throwable("Unable to upload image.")))
                    }
                }
                ?: Single.just(Result.Exception(Throwable("Unable to upload image.")))
    }

    /**
     * Called only after a 200 PUT and only when confirm is true; its Single becomes the result of
     * execute.
     */
    abstract fun confirmUpload(request: UploadConfirmedRequest): Single<Result<T>>
}
