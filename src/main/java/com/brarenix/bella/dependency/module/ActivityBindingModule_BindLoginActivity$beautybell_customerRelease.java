/*
 * Dagger module declaring an activity-scoped subcomponent that injects LoginActivity, plus the
 * nested Subcomponent.Factory dagger.android uses to create it for each activity instance.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.brarenix.bella.login.view.LoginActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ActivityBindingModule_BindLoginActivity$beautybell_customerRelease {
  @Subcomponent
  @ActivityScope
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
