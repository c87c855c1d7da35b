package com.symemex.beautybell.feature.payment.dependency.component;

import javax.inject.Provider;

/**
 * Each get() builds a new DisburseConfirmationActivitySubcomponentFactory tied to the stored component.
 */
public class DaggerPaymentComponent$5 implements Provider {
  public final DaggerPaymentComponent component;

  public DaggerPaymentComponent$5(DaggerPaymentComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new DisburseConfirmationActivitySubcomponentFactory(null);
  }
}
