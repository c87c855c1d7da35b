/*
 * Declares the injector subcomponent that dagger.android uses to fill the injected members of a
 * NearbyFragment.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.listing.view.NearbyFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class NearbyViewModule_ContributeFragment {

    @FragmentScope
    @Subcomponent
    public interface NearbyFragmentSubcomponent extends AndroidInjector<NearbyFragment> {

        /**
         * Adds nothing to AndroidInjector.Factory: its create(instance) binds the fragment and
         * returns the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NearbyFragment> {

        }
    }
}
