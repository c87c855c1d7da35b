/*
 * Declares a Dagger module with a fragment-scoped subcomponent that injects a
 * ProvinceListFragment. Its nested factory interface takes the fragment instance and returns the
 * AndroidInjector for that fragment.
 */
package com.symemex.beautybell.feature.address.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.address.view.ProvinceListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SearchProvinceViewModule_ContributeFragment
{
    @FragmentScope
    @Subcomponent
    public interface ProvinceListFragmentSubcomponent extends AndroidInjector<ProvinceListFragment>
    {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProvinceListFragment>
        {
        }
    }
}
