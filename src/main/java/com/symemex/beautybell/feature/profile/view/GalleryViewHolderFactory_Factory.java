/*
 * A Dagger Factory returning a new GalleryViewHolderFactory on every get, never reusing one.
 */
package com.symemex.beautybell.feature.profile.view;

import dagger.internal.Factory;

public final class GalleryViewHolderFactory_Factory implements Factory {
  public GalleryViewHolderFactory_Factory() {}

  @Override
  public Object get() {
    return new GalleryViewHolderFactory();
  }
}
