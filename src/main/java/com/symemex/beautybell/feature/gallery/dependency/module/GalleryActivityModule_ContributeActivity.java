/*
 * Declares a Dagger module holding an activity-scoped subcomponent that injects
 * GalleryListActivity.
 */
package com.symemex.beautybell.feature.gallery.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.gallery.view.GalleryListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class GalleryActivityModule_ContributeActivity {

    @ActivityScope
    @Subcomponent
    public interface GalleryListActivitySubcomponent extends AndroidInjector<GalleryListActivity> {

        /**
         * dagger.android calls this factory to create the subcomponent for a given
         * GalleryListActivity instance, whose injection then runs under ActivityScope.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<GalleryListActivity> {
        }
    }
}
