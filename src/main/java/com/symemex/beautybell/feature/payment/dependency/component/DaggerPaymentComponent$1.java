package com.symemex.beautybell.feature.payment.dependency.component;

import javax.inject.Provider;

/**
 * Each get() builds a new PaymentBalanceHistoriesActivitySubcomponentFactory tied to the stored component.
 */
public class DaggerPaymentComponent$1 implements Provider {
  public final DaggerPaymentComponent component;

  public DaggerPaymentComponent$1(DaggerPaymentComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new PaymentBalanceHistoriesActivitySubcomponentFactory(null);
  }
}
