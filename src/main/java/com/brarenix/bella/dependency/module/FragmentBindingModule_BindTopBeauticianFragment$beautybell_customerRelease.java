/*
 * Dagger module declaring a fragment-scoped subcomponent that injects TopBeauticianFragment, with
 * a nested Subcomponent.Factory that dagger.android calls with each fragment instance to create
 * that subcomponent.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.brarenix.bella.beautician.view.TopBeauticianFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentBindingModule_BindTopBeauticianFragment$beautybell_customerRelease {
  @Subcomponent
  @FragmentScope
  public interface TopBeauticianFragmentSubcomponent extends AndroidInjector<TopBeauticianFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TopBeauticianFragment> {}
  }
}
