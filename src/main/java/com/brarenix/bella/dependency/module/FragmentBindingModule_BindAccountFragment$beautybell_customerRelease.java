/*
 * Dagger module declaring a fragment-scoped subcomponent that injects AccountFragment, with a
 * nested Subcomponent.Factory that dagger.android calls with each fragment instance to create that
 * subcomponent.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.brarenix.bella.account.view.AccountFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentBindingModule_BindAccountFragment$beautybell_customerRelease {
  @Subcomponent
  @FragmentScope
  public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountFragment> {}
  }
}
