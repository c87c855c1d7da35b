/*
 * Declares a Dagger module holding a fragment-scoped subcomponent that injects ArtistListFragment.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.listing.view.ArtistListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ArtistListViewModule_ContributeFragment {

    @FragmentScope
    @Subcomponent
    public interface ArtistListFragmentSubcomponent extends AndroidInjector<ArtistListFragment> {

        /**
         * dagger.android calls this factory to build the subcomponent for a given
         * ArtistListFragment, whose FragmentScope bindings live with that subcomponent.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ArtistListFragment> {
        }
    }
}
