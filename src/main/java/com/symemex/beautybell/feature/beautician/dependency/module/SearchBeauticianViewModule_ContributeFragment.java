/*
 * Declares a Dagger Android subcomponent that injects SearchBeauticianFragment, bound to fragment
 * lifetime by @FragmentScope. Its nested Factory is the AndroidInjector.Factory that Dagger calls
 * to build this subcomponent for a given fragment.
 */
package com.symemex.beautybell.feature.beautician.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.beautician.view.SearchBeauticianFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class SearchBeauticianViewModule_ContributeFragment {
  @FragmentScope
  @Subcomponent
  public interface SearchBeauticianFragmentSubcomponent extends AndroidInjector<SearchBeauticianFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchBeauticianFragment> {
    }
  }
}
