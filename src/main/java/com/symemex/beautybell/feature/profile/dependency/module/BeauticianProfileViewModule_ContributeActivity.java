/*
 * Declares an activity-scoped Dagger Android subcomponent for BeauticianProfileActivity; its
 * nested Factory creates the AndroidInjector for that activity, and bindings marked ActivityScope
 * are shared within one subcomponent instance.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.profile.view.BeauticianProfileActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BeauticianProfileViewModule_ContributeActivity {

  @Subcomponent
  @ActivityScope
  public interface BeauticianProfileActivitySubcomponent extends AndroidInjector<BeauticianProfileActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BeauticianProfileActivity> {
    }
  }
}
