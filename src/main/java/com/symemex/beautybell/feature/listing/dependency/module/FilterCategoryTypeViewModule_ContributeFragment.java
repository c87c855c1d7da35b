/*
 * Declares the injector subcomponent through which dagger.android fills the injected members of a
 * FilterCategoryTypeFragment.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.listing.view.FilterCategoryTypeFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class FilterCategoryTypeViewModule_ContributeFragment {

    @FragmentScope
    @Subcomponent
    public interface FilterCategoryTypeFragmentSubcomponent extends AndroidInjector<FilterCategoryTypeFragment> {

        /**
         * The inherited create(instance) binds the given fragment and returns its injector, so
         * this interface needs no methods of its own.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterCategoryTypeFragment> {

        }
    }
}
