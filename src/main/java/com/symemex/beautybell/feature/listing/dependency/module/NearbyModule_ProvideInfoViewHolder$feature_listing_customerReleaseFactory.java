/*
 * Supplies an InfoLocationViewHolderFactory for the nearby list, constructing a new one with no
 * arguments on every get() call.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.feature.listing.view.InfoLocationViewHolderFactory;

import dagger.internal.Factory;

public final class NearbyModule_ProvideInfoViewHolder$feature_listing_customerReleaseFactory
    implements Factory {
  public final NearbyModule module;

  public NearbyModule_ProvideInfoViewHolder$feature_listing_customerReleaseFactory(
      NearbyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new InfoLocationViewHolderFactory();
  }
}
