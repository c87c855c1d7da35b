/*
 * Declares an activity-scoped Dagger Android subcomponent that injects CartVenueActivity. Its
 * nested Factory is the AndroidInjector.Factory that Dagger calls to create the subcomponent for a
 * given activity.
 */
package com.symemex.beautybell.feature.booking.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.booking.view.CartVenueActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CartVenueViewModule_ContributeActivity {
  @ActivityScope
  @Subcomponent
  public interface CartVenueActivitySubcomponent extends AndroidInjector<CartVenueActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CartVenueActivity> {
    }
  }
}
