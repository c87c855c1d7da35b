/*
 * Dagger module declaring a fragment-scoped subcomponent that injects NewsBannerFragment, with a
 * nested Subcomponent.Factory that dagger.android calls with each fragment instance to create it.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.brarenix.bella.news.view.NewsBannerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentBindingModule_BindNewsBannerFragment$beautybell_customerRelease {
  @Subcomponent
  @FragmentScope
  public interface NewsBannerFragmentSubcomponent extends AndroidInjector<NewsBannerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsBannerFragment> {}
  }
}
