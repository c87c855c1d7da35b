package com.symemex.beautybell.module.profile.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.BeauticianResponse
import com.symemex.beautybell.module.profile.data.contract.ProfileContract
import com.symemex.beautybell.module.profile.data.model.ProfileRequest
import com.symemex.beautybell.module.profile.data.model.ProfileResponse
import io.reactivex.Single

class UpdateBeauticianProfileCloudService<T : ResponseType>(private val mPath : String,
                                                            private val mAppType : String,
                                                            private val mService : ProfileContract,
                                                            mMapper : Mapper<T, ProfileResponse<BeauticianResponse>>) :
    CloudService() {


  private val mapper = mMapper as Mapper<T, ProfileResponse<BeauticianResponse>>

  /**
   * A null request throws synchronously, outside the Single, and a request that is not a
   * ProfileRequest throws ClassCastException. onErrorReturn covers neither case.
   */
  override fun execute(request: Any?): Single<Result<*>> =
      when (request as ProfileRequest?)
      {
        null -> throw IllegalArgumentException("Request must not empty!")
        else ->
          mService.updateBeauticianProfile(mPath, mAppType, request)
              .map {
                mapper.map(it)
              }
              .map {
                toResult(it)
              }
              .onErrorReturn {
                Result.Exception(it)
              }
      }

}
