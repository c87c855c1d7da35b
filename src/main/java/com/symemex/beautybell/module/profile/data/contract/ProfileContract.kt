/*
 * Retrofit API for profile reads, updates and avatar-upload confirmation, each returning a single
 * reply wrapped in ProfileResponse. Every URL is formed by joining the path and appType arguments
 * with a fixed suffix. For example, path "v1" and appType "Client" give "v1ClientProfile".
 */
package com.symemex.beautybell.module.profile.data.contract

import com.symemex.beautybell.data.model.response.BeauticianResponse
import com.symemex.beautybell.data.model.response.UserResponse
import com.symemex.beautybell.module.profile.data.model.ProfileRequest
import com.symemex.beautybell.module.profile.data.model.ProfileResponse
import com.symemex.beautybell.module.upload.data.model.UploadConfirmedRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileContract {
    @GET("{path}{appType}Profile")
    fun getProfile(
        @Path("path") path: String,
        @Path("appType") appType: String,
        @Query("id") id: Int
    ): Single<ProfileResponse<UserResponse>>

    @PUT("{path}{appType}Profile")
    fun updateProfile(
        @Path("path") path: String,
        @Path("appType") appType: String,
        @Body request: ProfileRequest
    ): Single<ProfileResponse<UserResponse>>

    /**
     * Same URL and body as updateProfile, and the two calls differ only in decoding the reply's
     * user as BeauticianResponse.
     */
    @PUT("{path}{appType}Profile")
    fun updateBeauticianProfile(
        @Path("path") path: String,
        @Path("appType") appType: String,
        @Body request: ProfileRequest
    ): Single<ProfileResponse<BeauticianResponse>>

    /**
     * The reply has the same shape as getProfile, carrying the updated user.
     */
    @POST("{path}{appType}ConfirmAvatarUpload")
    fun confirmAvatarUpload(
        @Path("path") path: String,
        @Path("appType") appType: String,
        @Body request: UploadConfirmedRequest
    ): Single<ProfileResponse<UserResponse>>
}
