/*
 * Turns a GalleriesResponse into a DataList of Gallery items. Only status code 200 yields items;
 * any other code, including a missing status read as 0, yields a DataList that holds only the
 * status. Each item is given the response's single paging record and marked SUCCESS, and its
 * timestamps are converted using the locale given at construction.
 */
package com.symemex.beautybell.module.gallery.data

import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.UploadStatus
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.gallery.data.model.GalleriesResponse
import com.symemex.beautybell.module.gallery.data.model.Gallery
import java.util.Date
import java.util.Locale

class GalleryMapper(private val mLocale: Locale) :
    Mapper<DataList<Gallery>, GalleriesResponse> {

    override fun map(param: GalleriesResponse): DataList<Gallery> {
        val code = param.status?.code ?: 0
        val message = param.status?.message

        val status = Status.Detail(code, message)

        return when (code) {
            200 -> {
                // Missing paging numbers default to 0, and this one Paging instance is then shared
                // by every mapped gallery.
                val paging =
                    Paging(
                        param.data?.paging?.currentPage ?: 0,
                        param.data?.paging?.limitPerPage ?: 0,
                        param.data?.paging?.totalPage ?: 0
                    )

                // Every "_original" in an item's url is removed, so "a_original.jpg" becomes
                // "a.jpg", while the serving url is kept as sent; a missing list gives a null item
                // list rather than an empty one.
                DataList(
                    status,
                    param.data?.list?.map { data ->
                        Gallery(
                            userId = data.userId,
                            folder = data.folder,
                            key = data.key,
                            media = Media(
                                data.url?.replace("_original", ""),
                                data.imageServingUrl
                            ),
                            format = data.format,
                            type = data.type,
                            id = data.id,
                            createdAt = Date(MediaSessionCompat.serverTimeMillis(data.createdAt, mLocale)),
                            updatedAt = Date(MediaSessionCompat.serverTimeMillis(data.updatedAt, mLocale)),
                            paging = paging,
                            status = UploadStatus.SUCCESS
                        )
                    },
                    null,
                    paging

                )
            }
            else -> {
                DataList(status, null, null, null)
            }
        }
    }

}
