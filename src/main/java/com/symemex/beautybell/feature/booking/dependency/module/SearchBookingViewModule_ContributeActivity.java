/*
 * Declares a Dagger Android subcomponent that injects SearchBookingActivity, bound to activity
 * lifetime by @ActivityScope. Its nested Factory is the AndroidInjector.Factory that Dagger calls
 * to build it for a given activity.
 */
package com.symemex.beautybell.feature.booking.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.booking.view.SearchBookingActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class SearchBookingViewModule_ContributeActivity {
  @ActivityScope
  @Subcomponent
  public interface SearchBookingActivitySubcomponent extends AndroidInjector<SearchBookingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchBookingActivity> {
    }
  }
}
