/*
 * Declares a fragment-scoped Dagger subcomponent that injects PaymentBalanceHistoriesFragment,
 * with a nested Factory whose create(fragment) returns that subcomponent as an AndroidInjector for
 * the given fragment.
 */
package com.symemex.beautybell.feature.payment.dependency.module;

import com.symemex.beautybell.common.qualifier.FragmentScope;
import com.symemex.beautybell.feature.payment.view.PaymentBalanceHistoriesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class PaymentBalanceHistoriesViewModule_ContributeFragment {
  @FragmentScope
  @Subcomponent
  public interface PaymentBalanceHistoriesFragmentSubcomponent extends AndroidInjector<PaymentBalanceHistoriesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentBalanceHistoriesFragment> {}
  }
}
