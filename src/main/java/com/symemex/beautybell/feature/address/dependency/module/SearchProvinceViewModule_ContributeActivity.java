/*
 * Declares a Dagger module with an activity-scoped subcomponent that injects a
 * ProvinceListActivity. Its nested factory interface takes the activity instance and returns the
 * AndroidInjector for that activity.
 */
package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.address.view.ProvinceListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SearchProvinceViewModule_ContributeActivity
{
    @ActivityScope
    @Subcomponent
    public interface ProvinceListActivitySubcomponent extends AndroidInjector<ProvinceListActivity>
    {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProvinceListActivity>
        {
        }
    }
}
