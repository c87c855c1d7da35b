/*
 * Declares a Dagger module holding a fragment-scoped subcomponent that injects
 * CategoryTypeFragment.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.listing.view.CategoryTypeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class CategoryTypeListViewModule_ContributeFragment {

    @FragmentScope
    @Subcomponent
    public interface CategoryTypeFragmentSubcomponent extends AndroidInjector<CategoryTypeFragment> {

        /**
         * dagger.android calls this factory to build the subcomponent for a given
         * CategoryTypeFragment, and its FragmentScope bindings are kept for that subcomponent's
         * lifetime.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CategoryTypeFragment> {
        }
    }
}
