/*
 * Declares a fragment-scoped Dagger Android subcomponent for BeauticianServiceListFragment; its
 * nested Factory creates the injector for that fragment, and bindings marked FragmentScope are
 * shared within one subcomponent instance.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.profile.view.BeauticianServiceListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BeauticianProfileViewModule_ContributeBeauticianServiceListFragment {

  @Subcomponent
  @FragmentScope
  public interface BeauticianServiceListFragmentSubcomponent extends AndroidInjector<BeauticianServiceListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BeauticianServiceListFragment> {
    }
  }
}
