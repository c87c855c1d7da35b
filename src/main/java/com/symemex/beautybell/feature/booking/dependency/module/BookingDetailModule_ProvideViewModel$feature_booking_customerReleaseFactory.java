/*
 * Dagger factory for BookingDetailModule's view model binding. It holds no fields or providers.
 */
package com.symemex.beautybell.feature.booking.dependency.module;

import dagger.internal.Factory;

public final class BookingDetailModule_ProvideViewModel$feature_booking_customerReleaseFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
