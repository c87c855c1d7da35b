/*
 * Plugs an avatar-specific confirm step into UploadMediaCloudService by sending the confirmation
 * to the profile API's ConfirmAvatarUpload endpoint. The reply is then mapped to the caller's
 * response type T and wrapped in a Result. The superclass gets path, context and the upload
 * contract, and this class overrides only confirmUpload.
 */
package com.symemex.beautybell.module.profile.data

import android.content.Context
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.UserResponse
import com.symemex.beautybell.module.profile.data.contract.ProfileContract
import com.symemex.beautybell.module.profile.data.model.ProfileResponse
import com.symemex.beautybell.module.upload.data.UploadMediaCloudService
import com.symemex.beautybell.module.upload.data.contract.UploadContract
import com.symemex.beautybell.module.upload.data.model.UploadConfirmedRequest
import io.reactivex.Single

/**
 * path goes to the superclass, while mPath and mAppType are used only to build the profile
 * endpoint URL in confirmUpload.
 */
class UploadAvatarCloudService<T : ResponseType>(
    path: String,
    context: Context,
    uploadService: UploadContract,
    private val mService: ProfileContract,
    private val mPath: String,
    private val mAppType: String,
    mMapper: Mapper<out T, in ProfileResponse<UserResponse>>
) : UploadMediaCloudService<T>(
    path = path,
    context = context,
    contract = uploadService
) {
    // Drop the variance projections so the mapper's result can be used as T.
    private val mapper = mMapper as Mapper<T, ProfileResponse<UserResponse>>

    override fun confirmUpload(request: UploadConfirmedRequest): Single<Result<T>> {
        // First the mapper converts the profile reply, then toResult wraps it, and any error in
        // the chain becomes Result.Exception, so the caller gets the failure as a value instead of
        // an onError signal.
        return mService.confirmAvatarUpload(
            path = mPath,
            appType = mAppType,
            request = request
        ).map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }
}
