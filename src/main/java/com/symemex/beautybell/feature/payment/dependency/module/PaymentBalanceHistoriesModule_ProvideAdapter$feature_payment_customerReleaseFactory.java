package com.symemex.beautybell.feature.payment.dependency.module;

import dagger.internal.Factory;

public final class PaymentBalanceHistoriesModule_ProvideAdapter$feature_payment_customerReleaseFactory implements Factory {
  @Override
  public Object get() {
    // always fails with a NullPointerException
    throw null;
  }
}
