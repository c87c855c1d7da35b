/*
 * Sends a ProfileRequest through ProfileContract.updateProfile with the stored path and app type,
 * maps the returned ProfileResponse of UserResponse to T with the injected mapper, and wraps that
 * with the inherited toResult. It follows the same chain as the beautician update but targets the
 * user endpoint and payload type.
 */
package com.symemex.beautybell.module.profile.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.UserResponse
import com.symemex.beautybell.module.profile.data.contract.ProfileContract
import com.symemex.beautybell.module.profile.data.model.ProfileRequest
import com.symemex.beautybell.module.profile.data.model.ProfileResponse
import io.reactivex.Single

class UpdateCustomerProfileCloudService<T : ResponseType>(private val mPath : String,
                                                          private val mAppType : String,
                                                          private val mService : ProfileContract,
                                                          mMapper : Mapper<T, ProfileResponse<UserResponse>>) :
    CloudService<ProfileRequest, T>() {

  /**
   * Casting to the parameter's own declared type performs no runtime check.
   */
  private val mapper = mMapper as Mapper<T, ProfileResponse<UserResponse>>

  override fun execute(request : ProfileRequest): Single<Result<T>> =
        
              mService.updateProfile(mPath, mAppType, request)
                  .map {
                    mapper.map(it)
                  }
                  .map {
                    toResult(it)
                  }
                  .onErrorReturn {
                    // Any failure in the call, the mapping or toResult is caught here and emitted
                    // as Result.Exception rather than as an error signal.
                    Result.Exception(it)
                  }
}
