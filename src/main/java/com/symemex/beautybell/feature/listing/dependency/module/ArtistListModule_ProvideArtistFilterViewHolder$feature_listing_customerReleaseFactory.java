/*
 * Supplies the artist filter row factory by creating a new ArtistFilterViewHolderFactory on every
 * get call, independent of any injected input.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.feature.listing.view.ArtistFilterViewHolderFactory;

import dagger.internal.Factory;

public final class ArtistListModule_ProvideArtistFilterViewHolder$feature_listing_customerReleaseFactory implements Factory {
  public final ArtistListModule module;

  public ArtistListModule_ProvideArtistFilterViewHolder$feature_listing_customerReleaseFactory(
      ArtistListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new ArtistFilterViewHolderFactory();
  }
}
