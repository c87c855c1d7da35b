/*
 * Provides the app-wide event Tracker. provideTracker layers a TrackerImpl over the context, a
 * private SharedPreferences file picked by the named preference name, FirebaseAnalytics and a
 * ViewModelImpl. That view model wraps a UseCaseImpl around an EventTrackingCloudService, which is
 * built on a Retrofit EventTrackingContract proxy and a StatusMapper.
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
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class EventTrackingModule {
  @Singleton
  @Provides
  internal fun provideTracker(
    context: Context,
    path: String,
    currentAppType: AppType,
    @Named("preference_name") preferenceName: String,
    retrofit: Retrofit
  ): Tracker<EventTrackingRequest, Status> {

    // getInstance returns the process-wide FirebaseAnalytics, so repeated calls do not create new
    // instances.
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    // The named preference file keeps it apart from the unqualified path String; the cloud service
    // gets path plus the app type's value as appType.
    return TrackerImpl(
      context,
      context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE),
      firebaseAnalytics,
      ViewModelImpl<EventTrackingRequest, Status>(
        false,
        UseCaseImpl(
          EventTrackingCloudService(
            path = path,
            appType = currentAppType.value,
            service = retrofit.create(EventTrackingContract::class.java),
            mapper = StatusMapper() as Mapper<Status, StatusResponse>
          )
        )
      )
    )
  }
}
