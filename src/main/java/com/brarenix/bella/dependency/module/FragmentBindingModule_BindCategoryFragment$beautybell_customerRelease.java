/*
 * Dagger module declaring a fragment-scoped subcomponent that injects CategoryListFragment, with a
 * nested Subcomponent.Factory that dagger.android calls with each fragment instance to create that
 * subcomponent.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.brarenix.bella.category.view.CategoryListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentBindingModule_BindCategoryFragment$beautybell_customerRelease {
  @Subcomponent
  @FragmentScope
  public interface CategoryListFragmentSubcomponent extends AndroidInjector<CategoryListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryListFragment> {}
  }
}
