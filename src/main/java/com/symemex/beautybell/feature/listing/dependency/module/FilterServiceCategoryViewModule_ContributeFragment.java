/*
 * Declares the injector subcomponent that dagger.android uses to populate the injected members of
 * a FilterServiceCategoryFragment.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.listing.view.FilterServiceCategoryFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class FilterServiceCategoryViewModule_ContributeFragment {

    @FragmentScope
    @Subcomponent
    public interface FilterServiceCategoryFragmentSubcomponent extends AndroidInjector<FilterServiceCategoryFragment> {

        /**
         * Relies entirely on the inherited create(instance), which binds the fragment and returns
         * the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterServiceCategoryFragment> {

        }
    }
}
