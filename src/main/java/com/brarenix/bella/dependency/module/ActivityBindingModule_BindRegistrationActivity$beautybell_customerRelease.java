/*
 * Dagger module declaring an activity-scoped subcomponent that injects RegistrationActivity, with
 * a nested Subcomponent.Factory that dagger.android calls with each activity instance to create
 * that subcomponent.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.brarenix.bella.register.view.RegistrationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ActivityBindingModule_BindRegistrationActivity$beautybell_customerRelease {
  @Subcomponent
  @ActivityScope
  public interface RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegistrationActivity> {}
  }
}
