/*
 * Declares an activity-scoped Dagger Android subcomponent for UpdateProfileActivity; its nested
 * Factory creates the injector for that activity, and bindings marked ActivityScope are shared
 * within one subcomponent instance.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.profile.view.UpdateProfileActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class UpdateProfileViewModule_ContributeActivity {

  @Subcomponent
  @ActivityScope
  public interface UpdateProfileActivitySubcomponent extends AndroidInjector<UpdateProfileActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UpdateProfileActivity> {
    }
  }
}
