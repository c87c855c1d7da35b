package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.address.view.AddressListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class AddressListViewModule_ContributeFragment
{
    /**
     * Each AddressListFragment gets its own subcomponent, so FragmentScope bindings are cached
     * per fragment injector, not app-wide.
     */
    @FragmentScope
    @Subcomponent
    public interface AddressListFragmentSubcomponent extends AndroidInjector<AddressListFragment>
    {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddressListFragment>
        {
        }
    }
}
