/*
 * Dagger factory for PaymentBalanceHistoryViewHolderFactory that takes no dependencies and calls
 * the no-argument constructor, so each get call returns a fresh instance that is never shared.
 */
package com.symemex.beautybell.feature.payment.view;

import dagger.internal.Factory;

public final class PaymentBalanceHistoryViewHolderFactory_Factory implements Factory<PaymentBalanceHistoryViewHolderFactory> {

  @Override
  public PaymentBalanceHistoryViewHolderFactory get() {
    return new PaymentBalanceHistoryViewHolderFactory();
  }
}
