/*
 * Supplies DisburseAmountViewModelImpl instances that need no dependencies besides the module
 * reference.
 */
package com.symemex.beautybell.feature.payment.dependency.module;

import com.symemex.beautybell.module.payment.viewmodel.DisburseAmountViewModelImpl;

import dagger.internal.Factory;

/**
 * Each get() returns a new amount check.
 */
public final class DisburseAmountModule_ProvideViewModel$feature_payment_customerReleaseFactory implements Factory {
  public final DisburseAmountModule module;

  public DisburseAmountModule_ProvideViewModel$feature_payment_customerReleaseFactory(DisburseAmountModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Dereferences module, so a null module throws NullPointerException before any view model is
    // built.
    module.getClass();
    return new DisburseAmountViewModelImpl();
  }
}
