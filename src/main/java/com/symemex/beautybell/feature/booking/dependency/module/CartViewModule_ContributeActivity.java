/*
 * Declares an activity-scoped Dagger Android subcomponent that injects CartActivity. Its nested
 * Factory is the AndroidInjector.Factory that Dagger calls to create the subcomponent for each
 * activity instance.
 */
package com.symemex.beautybell.feature.booking.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.booking.view.CartActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CartViewModule_ContributeActivity {
  @ActivityScope
  @Subcomponent
  public interface CartActivitySubcomponent extends AndroidInjector<CartActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CartActivity> {
    }
  }
}
