/*
 * Declares a Dagger module with an activity-scoped subcomponent for injecting CategoryTabActivity.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.listing.view.CategoryTabActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CategoryTabViewModule_ContributeActivity {

    @ActivityScope
    @Subcomponent
    public interface CategoryTabActivitySubcomponent extends AndroidInjector<CategoryTabActivity> {

        /**
         * dagger.android uses this factory to create the subcomponent for a given
         * CategoryTabActivity, so ActivityScope bindings are shared within that one activity.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CategoryTabActivity> {
        }
    }
}
