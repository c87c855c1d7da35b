/*
 * Supplies the view-holder factory for loading rows: every get call returns a new
 * LoadingViewHolderFactory, built with no arguments, so callers never share one instance.
 */
package com.brarenix.bella.booking.dependency.module;

import com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

public final class BookingListModule_ProvideLoadingViewHolder$beautybell_customerReleaseFactory
    implements Factory<ViewHolderFactory> {
  public final BookingListModule module;

  public BookingListModule_ProvideLoadingViewHolder$beautybell_customerReleaseFactory(
      BookingListModule module) {
    this.module = module;
  }

  @Override
  public ViewHolderFactory get() {
    return new LoadingViewHolderFactory();
  }
}
