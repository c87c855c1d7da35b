/*
 * Declares the injector subcomponent through which dagger.android fills the injected members of a
 * FilterCategoryTypeActivity.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.listing.view.FilterCategoryTypeActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class FilterCategoryTypeViewModule_ContributeActivity {

    @ActivityScope
    @Subcomponent
    public interface FilterCategoryTypeActivitySubcomponent extends AndroidInjector<FilterCategoryTypeActivity> {

        /**
         * Empty on purpose: the inherited create(instance) takes the activity and returns the
         * injector whose inject() populates it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterCategoryTypeActivity> {

        }
    }
}
