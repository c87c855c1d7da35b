package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.address.view.AddressListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class AddressListViewModule_ContributeActivity
{
    /**
     * Each AddressListActivity gets its own subcomponent, so ActivityScope bindings are cached
     * per activity injector, not app-wide.
     */
    @ActivityScope
    @Subcomponent
    public interface AddressListActivitySubcomponent extends AndroidInjector<AddressListActivity>
    {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddressListActivity>
        {
        }
    }
}
