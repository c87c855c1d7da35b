/*
 * Declares a Dagger module holding a fragment-scoped subcomponent that injects
 * CustomizedRequestEventFragment.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.listing.view.CustomizedRequestEventFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CustomRequestEventViewModule_BindCustomFragment$feature_listing_customerRelease {

    @FragmentScope
    @Subcomponent
    public interface CustomizedRequestEventFragmentSubcomponent extends AndroidInjector<CustomizedRequestEventFragment> {

        /**
         * dagger.android uses this factory to build the subcomponent for a given
         * CustomizedRequestEventFragment; bindings marked FragmentScope are then kept once per
         * subcomponent rather than recreated each time.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CustomizedRequestEventFragment> {
        }
    }
}
