package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.address.view.SearchLocationActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SearchLocationViewModule_ContributeActivity
{
    /**
     * Each SearchLocationActivity gets its own subcomponent, so ActivityScope bindings are cached
     * per activity injector, not app-wide.
     */
    @ActivityScope
    @Subcomponent
    public interface SearchLocationActivitySubcomponent extends AndroidInjector<SearchLocationActivity>
    {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchLocationActivity>
        {
        }
    }
}
