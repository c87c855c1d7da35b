/*
 * Declares the gallery HTTP endpoints as a Retrofit interface, and each call returns an RxJava
 * Single that emits one parsed response or an error. Every URL starts with the caller's path
 * segment. Three endpoints also insert an appType segment just before the resource name, so
 * appType "artisan" in getGalleryItems reaches the same artisanGalleryItems resource that
 * getArtisanGalleries uses.
 */
package com.symemex.beautybell.module.gallery.data.contract

import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.module.gallery.data.model.GalleriesResponse
import com.symemex.beautybell.module.gallery.data.model.GalleryUploadConfirmedResponse
import com.symemex.beautybell.module.upload.data.model.UploadConfirmedRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GalleryContract {

    @GET("{path}artisanGalleryItems")
    fun getArtisanGalleries(
        @Path("path") path: String,
        @Query("ownerId") ownerId: Int
    ): Single<GalleriesResponse>

    @GET("{path}{appType}GalleryItems")
    fun getGalleryItems(
        @Path("path") path: String,
        @Path("appType") appType: String,
        @Query("id") id: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("timestamp") timestamp: Long?
    ): Single<GalleriesResponse>

    @POST("{path}{appType}ConfirmImageUpload")
    fun confirmUpload(
        @Path("path") path: String,
        @Path("appType") appType: String,
        @Body request: UploadConfirmedRequest
    ): Single<GalleryUploadConfirmedResponse>

    @DELETE("{path}{appType}GalleryItems")
    fun deleteGalleryItems(
        @Path("path") path: String,
        @Path("appType") appType: String,
        @Query("ids[]") ids: List<Int>
    ): Single<StatusResponse>
}
