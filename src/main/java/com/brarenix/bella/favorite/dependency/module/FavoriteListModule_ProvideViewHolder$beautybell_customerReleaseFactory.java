/*
 * Supplies the favorite list's row factory: each get() returns a new ArtistListViewHolderFactory
 * and reads neither the stored module nor any other dependency.
 */
package com.brarenix.bella.favorite.dependency.module;

import com.brarenix.bella.beautician.view.viewholder.ArtistListViewHolderFactory;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

public final class FavoriteListModule_ProvideViewHolder$beautybell_customerReleaseFactory
    implements Factory<ViewHolderFactory> {
  public final FavoriteListModule module;

  public FavoriteListModule_ProvideViewHolder$beautybell_customerReleaseFactory(
      FavoriteListModule module) {
    this.module = module;
  }

  @Override
  public ViewHolderFactory get() {
    // Nothing is cached here, so two get() calls give two distinct factories.
    return new ArtistListViewHolderFactory();
  }
}
