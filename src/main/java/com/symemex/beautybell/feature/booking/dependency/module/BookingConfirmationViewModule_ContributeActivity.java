/*
 * Declares a Dagger Android subcomponent that injects BookingConfirmationActivity, bound to
 * activity lifetime by @ActivityScope. Its nested Factory is the AndroidInjector.Factory that
 * Dagger calls to create this subcomponent for each confirmation activity instance.
 */
package com.symemex.beautybell.feature.booking.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.booking.view.BookingConfirmationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BookingConfirmationViewModule_ContributeActivity {
  @ActivityScope
  @Subcomponent
  public interface BookingConfirmationActivitySubcomponent extends AndroidInjector<BookingConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookingConfirmationActivity> {
    }
  }
}
