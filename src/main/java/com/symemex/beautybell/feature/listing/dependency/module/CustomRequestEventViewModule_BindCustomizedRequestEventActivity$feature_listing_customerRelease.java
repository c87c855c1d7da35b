/*
 * Declares a Dagger module holding an activity-scoped subcomponent that injects
 * CustomizedRequestEventActivity.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.listing.view.CustomizedRequestEventActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CustomRequestEventViewModule_BindCustomizedRequestEventActivity$feature_listing_customerRelease {

    @ActivityScope
    @Subcomponent
    public interface CustomizedRequestEventActivitySubcomponent extends AndroidInjector<CustomizedRequestEventActivity> {

        /**
         * dagger.android calls this factory to create the subcomponent for a given
         * CustomizedRequestEventActivity; bindings marked ActivityScope are then kept once per
         * subcomponent rather than recreated on each request.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CustomizedRequestEventActivity> {
        }
    }
}
