/*
 * Turns an upload-confirmation response into the domain GalleryUploadConfirmed object, choosing
 * the result by the status code in the response body rather than the HTTP status. Only code 200
 * produces an item, and its url and timestamps are converted on the way. Every other code,
 * including a missing status, keeps only the errors.
 */
package com.symemex.beautybell.module.gallery.data.contract

import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.gallery.data.model.GalleryUploadConfirmed
import com.symemex.beautybell.module.gallery.data.model.GalleryUploadConfirmedResponse
import java.net.HttpURLConnection
import java.util.Locale

class GalleryUploadConfirmedMapper(private val locale: Locale) : Mapper<GalleryUploadConfirmed, GalleryUploadConfirmedResponse> {

    override fun map(response: GalleryUploadConfirmedResponse): GalleryUploadConfirmed {
        // A missing status object becomes code 0 with a null message, which always falls through
        // to the error branch.
        val status = Status.Detail(response.status?.code ?: 0, response.status?.message)
        val errors = response.error?.map { Error(it.message, it.parameter, it.value) }

        return when (status.code) {
            HttpURLConnection.HTTP_OK -> {
                val galleryItem = response.data?.galleryItem?.let { galleryItem ->
                    GalleryUploadConfirmed.GalleryItem(
                        galleryItem.userId,
                        galleryItem.folder,
                        galleryItem.key,
                        galleryItem.format,
                        galleryItem.type,
                        galleryItem.id,
                        media = Media(
                            url = galleryItem.url?.replace("_original", ""),
                            servingUrl = galleryItem.imageServingUrl
                        ),
                        createdAt = MediaSessionCompat.serverTimeMillis(galleryItem.createdAt, locale),
                        updatedAt = MediaSessionCompat.serverTimeMillis(galleryItem.updatedAt, locale)
                    )
                }
                // Errors are dropped on success, and item stays null if data or galleryItem was
                // absent.
                GalleryUploadConfirmed(
                    status = status,
                    item = galleryItem,
                    errors = null
                )
            }
            else -> {
                GalleryUploadConfirmed(
                    status = status,
                    item = null,
                    errors = errors
                )
            }
        }
    }
}
