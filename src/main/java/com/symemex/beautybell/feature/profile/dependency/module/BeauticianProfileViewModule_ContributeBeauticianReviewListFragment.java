/*
 * Declares a fragment-scoped Dagger Android subcomponent for BeauticianReviewListFragment; its
 * nested Factory creates the injector for that fragment, and bindings marked FragmentScope are
 * shared within one subcomponent instance.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.profile.view.BeauticianReviewListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BeauticianProfileViewModule_ContributeBeauticianReviewListFragment {

  @Subcomponent
  @FragmentScope
  public interface BeauticianReviewListFragmentSubcomponent extends AndroidInjector<BeauticianReviewListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BeauticianReviewListFragment> {
    }
  }
}
