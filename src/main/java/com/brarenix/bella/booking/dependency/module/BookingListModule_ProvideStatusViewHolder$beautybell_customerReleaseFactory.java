package com.brarenix.bella.booking.dependency.module;

import com.symemex.beautybell.module.booking.view.BookingStatusViewHolderFactory;

import dagger.internal.Factory;

/**
 * Returns a new BookingStatusViewHolderFactory on every get(), and nothing is cached between
 * calls.
 */
public final class BookingListModule_ProvideStatusViewHolder$beautybell_customerReleaseFactory
    implements Factory<BookingStatusViewHolderFactory> {
  public final BookingListModule module;

  public BookingListModule_ProvideStatusViewHolder$beautybell_customerReleaseFactory(
      BookingListModule module) {
    this.module = module;
  }

  @Override
  public BookingStatusViewHolderFactory get() {
    return new BookingStatusViewHolderFactory();
  }
}
