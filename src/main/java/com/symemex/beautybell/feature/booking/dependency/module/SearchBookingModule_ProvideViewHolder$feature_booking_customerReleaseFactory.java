/*
 * Supplies the view holder factory for the booking search list. get() uses no injected
 * dependencies and returns a new BookingListViewHolderFactory on every call.
 */
package com.symemex.beautybell.feature.booking.dependency.module;

import com.symemex.beautybell.module.booking.view.BookingListViewHolderFactory;

import dagger.internal.Factory;

public final class SearchBookingModule_ProvideViewHolder$feature_booking_customerReleaseFactory implements Factory {
  public final SearchBookingModule module;

  public SearchBookingModule_ProvideViewHolder$feature_booking_customerReleaseFactory(
      SearchBookingModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new BookingListViewHolderFactory();
  }
}
