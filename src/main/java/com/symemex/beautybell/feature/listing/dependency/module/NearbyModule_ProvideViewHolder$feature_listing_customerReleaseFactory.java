/*
 * Supplies an ArtistListViewHolderFactory, taken from the beautician view package, for the nearby
 * list, creating a new instance on each get() call.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.brarenix.bella.beautician.view.viewholder.ArtistListViewHolderFactory;

import dagger.internal.Factory;

public final class NearbyModule_ProvideViewHolder$feature_listing_customerReleaseFactory
    implements Factory {
  public final NearbyModule module;

  public NearbyModule_ProvideViewHolder$feature_listing_customerReleaseFactory(NearbyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new ArtistListViewHolderFactory();
  }
}
