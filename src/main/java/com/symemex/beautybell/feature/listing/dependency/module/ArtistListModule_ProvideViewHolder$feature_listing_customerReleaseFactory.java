/*
 * Supplies the artist row factory by returning a new ArtistListViewHolderFactory on every get
 * call, with no injected inputs.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.brarenix.bella.beautician.view.viewholder.ArtistListViewHolderFactory;

import dagger.internal.Factory;

public final class ArtistListModule_ProvideViewHolder$feature_listing_customerReleaseFactory implements Factory {
  public final ArtistListModule module;

  public ArtistListModule_ProvideViewHolder$feature_listing_customerReleaseFactory(
      ArtistListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new ArtistListViewHolderFactory();
  }
}
