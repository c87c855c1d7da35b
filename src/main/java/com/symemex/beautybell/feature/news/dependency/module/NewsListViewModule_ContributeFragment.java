/*
 * Declares a Dagger module holding a fragment-scoped subcomponent that injects NewsListFragment,
 * plus the factory interface that dagger-android calls to create it.
 */
package com.symemex.beautybell.feature.news.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.news.view.NewsListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class NewsListViewModule_ContributeFragment {
    @FragmentScope
    @Subcomponent()
    public interface NewsListFragmentSubcomponent extends AndroidInjector<NewsListFragment> {

        /**
         * create receives the fragment instance and returns that fragment's injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsListFragment> {
        }
    }
}
