/*
 * Declares the injector subcomponent through which dagger.android populates the injected members
 * of a ServiceCategoryActivity.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.listing.view.ServiceCategoryActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ServiceCategoryViewModule_ContributeActivity {

    @ActivityScope
    @Subcomponent
    public interface ServiceCategoryActivitySubcomponent extends AndroidInjector<ServiceCategoryActivity> {

        /**
         * Its only method is the inherited create(instance), which takes the activity and returns
         * the injector that fills it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ServiceCategoryActivity> {

        }
    }
}
