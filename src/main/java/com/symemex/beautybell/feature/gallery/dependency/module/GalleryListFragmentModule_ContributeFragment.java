/*
 * Declares a Dagger module holding a fragment-scoped subcomponent that injects
 * GalleryListFragment.
 */
package com.symemex.beautybell.feature.gallery.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.gallery.view.GalleryListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class GalleryListFragmentModule_ContributeFragment {

    @FragmentScope
    @Subcomponent
    public interface GalleryListFragmentSubcomponent extends AndroidInjector<GalleryListFragment> {

        /**
         * dagger.android uses this factory to build the subcomponent for a given
         * GalleryListFragment, so its FragmentScope bindings live as long as that subcomponent.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<GalleryListFragment> {
        }
    }
}
