/*
 * Supplies the view holder factory for the beautician artist list. get() needs no injected
 * dependencies and builds a new ArtistListViewHolderFactory on every call.
 */
package com.symemex.beautybell.feature.beautician.dependency.module;

import com.brarenix.bella.beautician.view.viewholder.ArtistListViewHolderFactory;

import dagger.internal.Factory;

public final class SearchBeauticianModule_ProvideViewHolder$feature_beautician_customerReleaseFactory implements Factory {
  public final SearchBeauticianModule module;

  public SearchBeauticianModule_ProvideViewHolder$feature_beautician_customerReleaseFactory(
      SearchBeauticianModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new ArtistListViewHolderFactory();
  }
}
