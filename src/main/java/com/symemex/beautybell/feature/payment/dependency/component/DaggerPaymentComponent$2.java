package com.symemex.beautybell.feature.payment.dependency.component;

import javax.inject.Provider;

/**
 * Each get() builds a new PaymentBalanceHistoriesFragmentSubcomponentFactory tied to the stored component.
 */
public class DaggerPaymentComponent$2 implements Provider {
  public final DaggerPaymentComponent component;

  public DaggerPaymentComponent$2(DaggerPaymentComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new PaymentBalanceHistoriesFragmentSubcomponentFactory(null);
  }
}
