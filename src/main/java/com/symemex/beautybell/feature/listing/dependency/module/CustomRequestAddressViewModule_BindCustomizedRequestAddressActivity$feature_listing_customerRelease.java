/*
 * Declares a Dagger module holding an activity-scoped subcomponent that injects
 * CustomizedRequestAddressActivity.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.listing.view.CustomizedRequestAddressActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CustomRequestAddressViewModule_BindCustomizedRequestAddressActivity$feature_listing_customerRelease {

    @ActivityScope
    @Subcomponent
    public interface CustomizedRequestAddressActivitySubcomponent extends AndroidInjector<CustomizedRequestAddressActivity> {

        /**
         * dagger.android calls this factory to create the subcomponent for a given
         * CustomizedRequestAddressActivity; bindings marked ActivityScope are then kept once per
         * subcomponent rather than recreated on each request.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CustomizedRequestAddressActivity> {
        }
    }
}
