/*
 * Declares a Dagger module whose nested ActivityScope subcomponent injects ShowImageActivity, plus
 * a Subcomponent.Factory that creates it from the activity; DaggerShowImageComponent implements
 * both types.
 */
package com.symemex.beautybell.feature.showimage.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.showimage.view.ShowImageActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ShowImageViewModule_ContributeActivity {

  @ActivityScope
  @Subcomponent
  public interface ShowImageActivitySubcomponent extends AndroidInjector<ShowImageActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShowImageActivity> {
    }

  }

}
