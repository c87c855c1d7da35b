/*
 * Dagger module declaring a fragment-scoped subcomponent that injects FavoriteListFragment, with a
 * nested Subcomponent.Factory that dagger.android calls with each fragment instance to create that
 * subcomponent.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.brarenix.bella.favorite.view.FavoriteListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentBindingModule_BindFavoriteListFragment$beautybell_customerRelease {
  @Subcomponent
  @FragmentScope
  public interface FavoriteListFragmentSubcomponent extends AndroidInjector<FavoriteListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoriteListFragment> {}
  }
}
