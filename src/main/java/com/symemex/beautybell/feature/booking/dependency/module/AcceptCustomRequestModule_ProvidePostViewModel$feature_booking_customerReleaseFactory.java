/*
 * Dagger factory for AcceptCustomRequestModule's post view model binding. It holds no fields or
 * injected providers.
 */
package com.symemex.beautybell.feature.booking.dependency.module;

import dagger.internal.Factory;

public final class AcceptCustomRequestModule_ProvidePostViewModel$feature_booking_customerReleaseFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
