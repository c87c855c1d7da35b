/*
 * Declares the injector subcomponent that dagger.android uses to populate the injected members of
 * a FilterServiceCategoryActivity.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.listing.view.FilterServiceCategoryActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class FilterServiceCategoryViewModule_ContributeActivity {

    @ActivityScope
    @Subcomponent
    public interface FilterServiceCategoryActivitySubcomponent extends AndroidInjector<FilterServiceCategoryActivity> {

        /**
         * No methods are declared here; create(instance) is inherited from AndroidInjector.Factory
         * and binds the activity that inject() will fill.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterServiceCategoryActivity> {

        }
    }
}
