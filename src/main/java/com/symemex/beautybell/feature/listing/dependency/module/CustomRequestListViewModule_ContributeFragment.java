/*
 * Declares the injector subcomponent that dagger.android uses to fill the injected members of a
 * CustomRequestListFragment instance.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.listing.view.CustomRequestListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class CustomRequestListViewModule_ContributeFragment {

    @FragmentScope
    @Subcomponent
    public interface CustomRequestListFragmentSubcomponent extends AndroidInjector<CustomRequestListFragment> {

        /**
         * Declares no methods of its own: create(instance) comes from AndroidInjector.Factory, and
         * the fragment passed to it is the one that inject() fills.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CustomRequestListFragment> {

        }
    }
}
