/*
 * Declares an activity-scoped Dagger subcomponent that injects
 * PaymentBalanceHistoryDetailActivity, with a nested Factory whose create(activity) returns that
 * subcomponent as an AndroidInjector for the given activity instance.
 */
package com.symemex.beautybell.feature.payment.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.payment.view.PaymentBalanceHistoryDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class PaymentBalanceHistoryDetailViewModule_ContributeActivity {
  @ActivityScope
  @Subcomponent
  public interface PaymentBalanceHistoryDetailActivitySubcomponent extends AndroidInjector<PaymentBalanceHistoryDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentBalanceHistoryDetailActivity> {}
  }
}
