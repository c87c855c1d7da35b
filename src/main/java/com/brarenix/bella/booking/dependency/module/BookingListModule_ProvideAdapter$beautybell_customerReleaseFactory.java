/*
 * Builds the booking-list adapter on each get call. It fetches the integer-keyed map of
 * view-holder factories from the injected provider and passes it to a new BookingListAdapter over
 * Searchable items, which is returned under the adapter type declared for Request items.
 */
package com.brarenix.bella.booking.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.brarenix.bella.booking.view.BookingListAdapter;
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter;
import com.symemex.beautybell.module.booking.view.BookingListListener;
import com.symemex.beautybell.data.Searchable;
import com.symemex.beautybell.data.Request;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class BookingListModule_ProvideAdapter$beautybell_customerReleaseFactory
    implements Factory<RecyclerViewAdapter<BookingListListener<Searchable>, Request, ?>> {
  public final BookingListModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public BookingListModule_ProvideAdapter$beautybell_customerReleaseFactory(
      BookingListModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public RecyclerViewAdapter<BookingListListener<Searchable>, Request, ?> get() {
    Map<Integer, ViewHolderFactory> viewHolderFactories = viewHolderFactoriesProvider.get();
    // The cast to the raw RecyclerViewAdapter type is what lets the Searchable-typed
    // BookingListAdapter be returned as the declared Request-typed adapter, because the two
    // generic types differ.
    return (RecyclerViewAdapter) new BookingListAdapter<Searchable>(viewHolderFactories);
  }
}
