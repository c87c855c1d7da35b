/*
 * Declares a Dagger module whose nested ActivityScope subcomponent injects InputReviewActivity,
 * plus a Subcomponent.Factory that creates it from the activity; DaggerReviewComponent implements
 * both types.
 */
package com.symemex.beautybell.feature.review.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.review.view.InputReviewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class InputReviewViewModule_ContributeActivity {

  @ActivityScope
  @Subcomponent
  public interface InputReviewActivitySubcomponent extends AndroidInjector<InputReviewActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InputReviewActivity> {
    }

  }

}
