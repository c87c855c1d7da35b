/*
 * Dagger module declaring an activity-scoped subcomponent that injects MainActivity, plus the
 * nested Subcomponent.Factory dagger.android uses to create it for each activity instance.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.brarenix.bella.main.view.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ActivityBindingModule_BindMainActivity$beautybell_customerRelease {
  @Subcomponent
  @ActivityScope
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
