/*
 * Declares the activity-scoped Dagger subcomponent for OnboardActivity; DaggerOnboardComponent
 * implements both it and its nested Factory, whose create(activity) returns the AndroidInjector
 * for that activity.
 */
package com.symemex.beautybell.feature.onboard.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.onboard.view.OnboardActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class OnboardViewModule_ContributeActivity {
  @ActivityScope
  @Subcomponent
  public interface OnboardActivitySubcomponent extends AndroidInjector<OnboardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardActivity> {}
  }
}
