/*
 * Declares a Dagger module holding an activity-scoped subcomponent that injects
 * CategoryTypeActivity.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.listing.view.CategoryTypeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CategoryTypeListViewModule_ContributeActivity {

    @ActivityScope
    @Subcomponent
    public interface CategoryTypeActivitySubcomponent extends AndroidInjector<CategoryTypeActivity> {

        /**
         * dagger.android invokes this factory to create the subcomponent for a given
         * CategoryTypeActivity, and its ActivityScope bindings are tied to that subcomponent.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CategoryTypeActivity> {
        }
    }
}
