/*
 * Declares an activity-scoped Dagger subcomponent that injects DisburseAmountActivity, with a
 * nested Factory whose create(activity) returns that subcomponent as an AndroidInjector for the
 * given activity.
 */
package com.symemex.beautybell.feature.payment.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.payment.view.DisburseAmountActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class DisburseAmountViewModule_ContributeActivity {
  @ActivityScope
  @Subcomponent
  public interface DisburseAmountActivitySubcomponent extends AndroidInjector<DisburseAmountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DisburseAmountActivity> {}
  }
}
