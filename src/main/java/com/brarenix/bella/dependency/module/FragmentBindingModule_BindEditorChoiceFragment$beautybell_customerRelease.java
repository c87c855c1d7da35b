/*
 * Dagger module declaring a fragment-scoped subcomponent that injects EditorChoiceFragment, with a
 * nested Subcomponent.Factory that dagger.android calls with each fragment instance to create that
 * subcomponent.
 */
package com.brarenix.bella.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.brarenix.bella.beautician.view.EditorChoiceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class FragmentBindingModule_BindEditorChoiceFragment$beautybell_customerRelease {
  @Subcomponent
  @FragmentScope
  public interface EditorChoiceFragmentSubcomponent extends AndroidInjector<EditorChoiceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditorChoiceFragment> {}
  }
}
