/*
 * Declares a Dagger Android subcomponent that injects CommonBookingDetailActivity, bound to
 * activity lifetime by @ActivityScope. Its nested Factory is the AndroidInjector.Factory that
 * Dagger uses to build the subcomponent for a given activity.
 */
package com.symemex.beautybell.feature.booking.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.booking.view.CommonBookingDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CommonBookingDetailViewModule_BindActivity {
  @ActivityScope
  @Subcomponent
  public interface CommonBookingDetailActivitySubcomponent extends AndroidInjector<CommonBookingDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommonBookingDetailActivity> {
    }
  }
}
