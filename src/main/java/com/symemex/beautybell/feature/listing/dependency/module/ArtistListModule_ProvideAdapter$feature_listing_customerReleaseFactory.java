/*
 * Builds the artist list's adapter, an ArtistListAdapter, from an integer-keyed map of
 * ViewHolderFactory, whereas the category type and custom request lists use the shared
 * ListAdapter.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.brarenix.bella.beautician.view.ArtistListAdapter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ArtistListModule_ProvideAdapter$feature_listing_customerReleaseFactory implements Factory {
  public final ArtistListModule module;

  public final Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider;

  public ArtistListModule_ProvideAdapter$feature_listing_customerReleaseFactory(
      ArtistListModule module,
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactoriesProvider) {
    this.module = module;
    this.viewHolderFactoriesProvider = viewHolderFactoriesProvider;
  }

  @Override
  public Object get() {
    // The map is obtained from its provider on each get, and each call returns a distinct adapter
    // built around it.
    Map viewHolderFactories = viewHolderFactoriesProvider.get();
    return new ArtistListAdapter<>(viewHolderFactories);
  }
}
