/*
 * Dagger module declaring an activity-scoped subcomponent that injects DeepLinkActivity, with a
 * nested Subcomponent.Factory that dagger.android calls with each activity instance to create that
 * subcomponent.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.brarenix.bella.deeplink.view.DeepLinkActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ActivityBindingModule_BindDeepLinkActivity$beautybell_customerRelease {
  @Subcomponent
  @ActivityScope
  public interface DeepLinkActivitySubcomponent extends AndroidInjector<DeepLinkActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeepLinkActivity> {}
  }
}
