/*
 * Supplies the artist list's loading-row factory, a plain LoadingViewHolderFactory rather than the
 * grid variant the gallery uses, created anew on every get call.
 */
package com.symemex.beautybell.feature.listing.dependency.module;

import com.symemex.beautybell.commonui.view.viewholder.LoadingViewHolderFactory;

import dagger.internal.Factory;

public final class ArtistListModule_ProvideLoadingViewHolder$feature_listing_customerReleaseFactory implements Factory {
  public final ArtistListModule module;

  public ArtistListModule_ProvideLoadingViewHolder$feature_listing_customerReleaseFactory(
      ArtistListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new LoadingViewHolderFactory();
  }
}
