package com.brarenix.bella.booking.dependency.module;

import com.symemex.beautybell.module.booking.view.BookingListViewHolderFactory;

import dagger.internal.Factory;

/**
 * Returns a new BookingListViewHolderFactory on every get(), and nothing is cached between calls.
 */
public final class BookingListModule_ProvideViewHolder$beautybell_customerReleaseFactory
    implements Factory<BookingListViewHolderFactory> {
  public final BookingListModule module;

  public BookingListModule_ProvideViewHolder$beautybell_customerReleaseFactory(
      BookingListModule module) {
    this.module = module;
  }

  @Override
  public BookingListViewHolderFactory get() {
    return new BookingListViewHolderFactory();
  }
}
