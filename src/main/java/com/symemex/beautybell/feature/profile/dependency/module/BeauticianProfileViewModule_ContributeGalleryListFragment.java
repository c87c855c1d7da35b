/*
 * Declares a fragment-scoped Dagger Android subcomponent for ArtisanGalleryFragment; its nested
 * Factory creates the injector for that fragment, and bindings marked FragmentScope are shared
 * within one subcomponent instance.
 */
package com.symemex.beautybell.feature.profile.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.profile.view.ArtisanGalleryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BeauticianProfileViewModule_ContributeGalleryListFragment {

  @Subcomponent
  @FragmentScope
  public interface ArtisanGalleryFragmentSubcomponent extends AndroidInjector<ArtisanGalleryFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ArtisanGalleryFragment> {
    }
  }
}
