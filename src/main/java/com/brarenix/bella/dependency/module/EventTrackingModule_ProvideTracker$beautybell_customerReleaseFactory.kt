package com.brarenix.bella.dependency.module

import android.content.Context
import com.symemex.beautybell.commonui.Tracker
import com.symemex.beautybell.data.model.AppType
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.Status
import dagger.internal.Factory
import retrofit2.Retrofit

/**
 * Factory form of EventTrackingModule.provideTracker; the static provideTracker hands its explicit
 * arguments to the module, so the tracker is built in one place.
 */
internal class `EventTrackingModule_ProvideTracker$beautybell_customerReleaseFactory` :
  Factory<Tracker<EventTrackingRequest, Status>> {
  override fun get(): Tracker<EventTrackingRequest, Status> {
    throw NullPointerException()
  }

  companion object {
    /**
     * JvmStatic lets Java callers invoke this as a static method on the factory class.
     */
    @JvmStatic
    fun provideTracker(
      module: EventTrackingModule,
      context: Context,
      path: String,
      type: AppType,
      preferencesName: String,
      retrofit: Retrofit
    ): Tracker<EventTrackingRequest, Status> =
      module.provideTracker(context, path, type, preferencesName, retrofit)
  }
}
