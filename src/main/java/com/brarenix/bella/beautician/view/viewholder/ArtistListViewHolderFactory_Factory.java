/*
 * Creates a new ArtistListViewHolderFactory on every get call; building it needs no dependencies
 * at all.
 */
package com.brarenix.bella.beautician.view.viewholder;

import dagger.internal.Factory;

public final class ArtistListViewHolderFactory_Factory
    implements Factory<ArtistListViewHolderFactory> {
  @Override
  public ArtistListViewHolderFactory get() {
    return new ArtistListViewHolderFactory();
  }
}
