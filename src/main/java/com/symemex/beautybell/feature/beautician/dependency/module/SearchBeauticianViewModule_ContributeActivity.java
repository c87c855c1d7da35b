/*
 * Declares a Dagger Android subcomponent that injects SearchBeauticianActivity, bound to activity
 * lifetime by @ActivityScope. Its nested Factory is the AndroidInjector.Factory that Dagger calls
 * to build this subcomponent for a given activity.
 */
package com.symemex.beautybell.feature.beautician.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.beautician.view.SearchBeauticianActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class SearchBeauticianViewModule_ContributeActivity {
  @ActivityScope
  @Subcomponent
  public interface SearchBeauticianActivitySubcomponent extends AndroidInjector<SearchBeauticianActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchBeauticianActivity> {
    }
  }
}
