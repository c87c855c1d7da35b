/*
 * Supplies a SearchNearbyViewHolderFactory for the nearby list. A fresh instance with no arguments
 * is built on each get() call.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.feature.listing.view.SearchNearbyViewHolderFactory;

import dagger.internal.Factory;

public final class NearbyModule_ProvideSearchViewHolder$feature_listing_customerReleaseFactory
    implements Factory {
  public final NearbyModule module;

  public NearbyModule_ProvideSearchViewHolder$feature_listing_customerReleaseFactory(
      NearbyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new SearchNearbyViewHolderFactory();
  }
}
