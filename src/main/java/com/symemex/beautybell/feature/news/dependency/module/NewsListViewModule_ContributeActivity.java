/*
 * Declares a Dagger module holding an activity-scoped subcomponent that injects NewsListActivity,
 * plus the factory interface that dagger-android calls to create it.
 */
package com.symemex.beautybell.feature.news.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.news.view.NewsListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class NewsListViewModule_ContributeActivity {
    @ActivityScope
    @Subcomponent()
    public interface NewsListActivitySubcomponent extends AndroidInjector<NewsListActivity> {

        /**
         * create receives the activity instance and returns that activity's injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsListActivity> {
        }
    }
}
