/*
 * Supplies the view-holder factory for booking list rows: every get call returns a new
 * BookingListViewHolderFactory, built with no arguments, so callers never share one instance.
 */
package com.brarenix.bella.booking.dependency.module;

import com.symemex.beautybell.module.booking.view.BookingListViewHolderFactory;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

public final class BookingListModule_ProvideViewHolder$beautybell_customerReleaseFactory
    implements Factory<ViewHolderFactory> {
  public final BookingListModule module;

  public BookingListModule_ProvideViewHolder$beautybell_customerReleaseFactory(
      BookingListModule module) {
    this.module = module;
  }

  @Override
  public ViewHolderFactory get() {
    return new BookingListViewHolderFactory();
  }
}
