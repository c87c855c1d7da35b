package com.symemex.beautybell.feature.payment.dependency.component;

import javax.inject.Provider;

/**
 * Each get() builds a new PaymentBalanceHistoryDetailActivitySubcomponentFactory tied to the stored component.
 */
public class DaggerPaymentComponent$3 implements Provider {
  public final DaggerPaymentComponent component;

  public DaggerPaymentComponent$3(DaggerPaymentComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new PaymentBalanceHistoryDetailActivitySubcomponentFactory(null);
  }
}
