/*
 * Declares an activity-scoped Dagger Android subcomponent that injects CartEventActivity. Its
 * nested Factory is the AndroidInjector.Factory that Dagger calls to build one subcomponent for a
 * given activity.
 */
package com.symemex.beautybell.feature.booking.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.booking.view.CartEventActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CartEventViewModule_ContributeActivity {
  @ActivityScope
  @Subcomponent
  public interface CartEventActivitySubcomponent extends AndroidInjector<CartEventActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CartEventActivity> {
    }
  }
}
