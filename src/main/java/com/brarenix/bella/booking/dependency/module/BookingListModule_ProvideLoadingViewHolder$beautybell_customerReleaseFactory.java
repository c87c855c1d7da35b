package com.brarenix.bella.booking.dependency.module;

import com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory;

import dagger.internal.Factory;

/**
 * Returns a new LoadingViewHolderFactory on every get(), and nothing is cached between calls.
 */
public final class BookingListModule_ProvideLoadingViewHolder$beautybell_customerReleaseFactory
    implements Factory<LoadingViewHolderFactory> {
  public final BookingListModule module;

  public BookingListModule_ProvideLoadingViewHolder$beautybell_customerReleaseFactory(
      BookingListModule module) {
    this.module = module;
  }

  @Override
  public LoadingViewHolderFactory get() {
    return new LoadingViewHolderFactory();
  }
}
