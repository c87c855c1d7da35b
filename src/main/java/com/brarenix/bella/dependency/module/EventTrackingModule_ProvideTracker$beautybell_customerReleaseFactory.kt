/*
 * Factory for the tracker binding. Its static provideTracker builds the same object graph as
 * EventTrackingModule.provideTracker from explicit arguments: a TrackerImpl over the context, a
 * private preferences file named by preferencesName, and FirebaseAnalytics. It also adds a
 * ViewModelImpl that wraps a UseCaseImpl and an EventTrackingCloudService built on the Retrofit
 * contract.
 */
package com.brarenix.bella.dependency.module

import android.content.Context
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.commonui.TrackerImpl
import com.symemex.beautybell.commonui.viewmodel.ViewModelImpl
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.data.status.StatusMapper
import com.symemex.beautybell.domain.UseCaseImpl
import com.symemex.beautybell.module.eventtracking.EventTrackingCloudService
import com.symemex.beautybell.module.eventtracking.contract.EventTrackingContract
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Factory
import retrofit2.Retrofit

internal class `EventTrackingModule_ProvideTracker$beautybell_customerReleaseFactory` :
  Factory<Tracker<EventTrackingRequest, Status>> {
  override fun get(): Tracker<EventTrackingRequest, Status> {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideTracker(
      module: EventTrackingModule,
      context: Context,
      path: String,
      type: AppType,
      preferencesName: String,
      retrofit: Retrofit
    ): Tracker<EventTrackingRequest, Status> {

      val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

      // preferencesName carries no @Named qualifier here, so the caller decides which string
      // selects the preferences file, and the cloud service gets type.value as its app type.
      return TrackerImpl(
        context,
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE),
        firebaseAnalytics,
        ViewModelImpl<EventTrackingRequest, Status>(
          false,
          UseCaseImpl(
            EventTrackingCloudService(
              path = path,
              appType = type.value,
              service = retrofit.create(EventTrackingContract::class.java),
              mapper = StatusMapper() as Mapper<Status, StatusResponse>
            )
          )
        )
      )
    }
  }
}
