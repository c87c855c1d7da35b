/*
 * Supplies the list adapter for the booking search screen. get() reads the map of view holder
 * factories from the injected provider and passes it to a new SearchBookingListAdapter, so every
 * call returns its own adapter.
 */
package com.symemex.beautybell.feature.booking.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.feature.booking.view.SearchBookingListAdapter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class SearchBookingModule_ProvideAdapter$feature_booking_customerReleaseFactory implements Factory {
  public final SearchBookingModule module;

  /**
   * Resolved lazily inside get() and not at construction, so the map is fetched only when an
   * adapter is requested.
   */
  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public SearchBookingModule_ProvideAdapter$feature_booking_customerReleaseFactory(
      SearchBookingModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
    return new SearchBookingListAdapter<>(viewHolderFactories);
  }
}
