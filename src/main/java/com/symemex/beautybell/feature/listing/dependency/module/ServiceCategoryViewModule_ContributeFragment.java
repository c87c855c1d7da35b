/*
 * Declares the injector subcomponent through which dagger.android populates the injected members
 * of a ServiceCategoryFragment.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.listing.view.ServiceCategoryFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ServiceCategoryViewModule_ContributeFragment {

    @FragmentScope
    @Subcomponent
    public interface ServiceCategoryFragmentSubcomponent extends AndroidInjector<ServiceCategoryFragment> {

        /**
         * Left empty because create(instance) is inherited from AndroidInjector.Factory and binds
         * the given fragment for inject().
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ServiceCategoryFragment> {

        }
    }
}
