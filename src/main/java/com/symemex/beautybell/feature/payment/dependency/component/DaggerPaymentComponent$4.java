package com.symemex.beautybell.feature.payment.dependency.component;

import javax.inject.Provider;

/**
 * Each get() builds a new DisburseAmountActivitySubcomponentFactory tied to the stored component.
 */
public class DaggerPaymentComponent$4 implements Provider {
  public final DaggerPaymentComponent component;

  public DaggerPaymentComponent$4(DaggerPaymentComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new DisburseAmountActivitySubcomponentFactory(null);
  }
}
