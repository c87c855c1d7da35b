/*
 * Dagger module declaring the activity-scoped subcomponent that injects ChangePasswordActivity;
 * its nested Factory, given an activity, is what the generated component implements to make
 * injectors.
 */
package com.symemex.beautybell.feature.changepassword.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.changepassword.view.ChangePasswordActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ChangePasswordViewModule_ContributeActivity {

  @ActivityScope
  @Subcomponent
  public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordActivity> {}
  }
}
